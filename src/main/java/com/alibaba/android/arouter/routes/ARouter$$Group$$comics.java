package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingActivity;
import com.selrinia.comic.overseas.ui.content_report.ContentReportActivity;
import com.selrinia.comic.overseas.ui.openvip.OpenVipActivity;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "comics", in the form its annotation processor generates. */
public class ARouter$$Group$$comics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comics/content_blocking", RouteMeta.build(RouteType.ACTIVITY, ContentBlockingActivity.class, "/comics/content_blocking", "comics", null, -1, -2147483648));
    atlas.put("/comics/content_report", RouteMeta.build(RouteType.ACTIVITY, ContentReportActivity.class, "/comics/content_report", "comics", null, -1, -2147483648));
    atlas.put("/comics/open_vip", RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity.class, "/comics/open_vip", "comics", null, -1, -2147483648));
    atlas.put("/comics/welfare_center", RouteMeta.build(RouteType.ACTIVITY, WelfareCenterActivity.class, "/comics/welfare_center", "comics", null, -1, -2147483648));
  }
}
