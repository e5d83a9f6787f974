package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "yms_video_pay", in the form its annotation processor generates. The activity reads
 * its extras from the intent (no @Autowired field), so the route has no params map and no injector. */
public class ARouter$$Group$$yms_video_pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yms_video_pay/google_transfer_activity", RouteMeta.build(RouteType.ACTIVITY, GooglePayTransferActivity.class, "/yms_video_pay/google_transfer_activity", "yms_video_pay", null, -1, -2147483648));
  }
}
