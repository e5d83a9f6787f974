/*
 * Registers the single "videoPlayer" route, the VideoPlayerImpl service, which
 * ARouter$$Root$$moduleadvertise lists beside the "adApi" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "videoPlayer", in the form its annotation processor generates. */
public class ARouter$$Group$$videoPlayer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/videoPlayer/impl" appears again in ARouter$$Providers$$moduleadvertise, under the
    // IVideoPlayerApi interface name.
    atlas.put("/videoPlayer/impl", RouteMeta.build(RouteType.PROVIDER, VideoPlayerImpl.class, "/videoPlayer/impl", "videoPlayer", null, -1, -2147483648));
  }
}
