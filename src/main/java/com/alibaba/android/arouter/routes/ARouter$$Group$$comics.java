package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.comic.overseas.details.DetailsActivity;
import com.selrinia.comic.overseas.feedback.FeedbackAct;
import com.selrinia.comic.overseas.ranking.RankingActivity;
import com.selrinia.comic.overseas.reading.ReadingActivity;
import com.selrinia.comic.overseas.recommend.RecommendActivity;
import com.selrinia.comic.overseas.search.SearchActivity;
import com.selrinia.comic.overseas.setting.AboutAct;
import com.selrinia.comic.overseas.setting.DarkPatternAct;
import com.selrinia.comic.overseas.setting.SettingAct;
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
    atlas.put("/comics/about", RouteMeta.build(RouteType.ACTIVITY, AboutAct.class, "/comics/about", "comics", null, -1, -2147483648));
    atlas.put("/comics/content_blocking", RouteMeta.build(RouteType.ACTIVITY, ContentBlockingActivity.class, "/comics/content_blocking", "comics", null, -1, -2147483648));
    atlas.put("/comics/content_report", RouteMeta.build(RouteType.ACTIVITY, ContentReportActivity.class, "/comics/content_report", "comics", null, -1, -2147483648));
    atlas.put("/comics/dark_pattern", RouteMeta.build(RouteType.ACTIVITY, DarkPatternAct.class, "/comics/dark_pattern", "comics", null, -1, -2147483648));
    atlas.put("/comics/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackAct.class, "/comics/feedback", "comics", null, -1, -2147483648));
    atlas.put("/comics/open_vip", RouteMeta.build(RouteType.ACTIVITY, OpenVipActivity.class, "/comics/open_vip", "comics", null, -1, -2147483648));
    atlas.put("/comics/setting", RouteMeta.build(RouteType.ACTIVITY, SettingAct.class, "/comics/setting", "comics", null, -1, -2147483648));
    atlas.put("/comics/welfare_center", RouteMeta.build(RouteType.ACTIVITY, WelfareCenterActivity.class, "/comics/welfare_center", "comics", null, -1, -2147483648));
    atlas.put("/comics/details", RouteMeta.build(RouteType.ACTIVITY, DetailsActivity.class, "/comics/details", "comics", null, -1, -2147483648));
    atlas.put("/comics/ranking", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/comics/ranking", "comics", null, -1, -2147483648));
    atlas.put("/comics/reading", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/comics/reading", "comics", null, -1, -2147483648));
    atlas.put("/comics/recommend", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/comics/recommend", "comics", null, -1, -2147483648));
    atlas.put("/comics/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/comics/search", "comics", null, -1, -2147483648));
  }
}
