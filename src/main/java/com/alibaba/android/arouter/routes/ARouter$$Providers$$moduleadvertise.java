/*
 * Registers two services of the ad module by interface name, each pointing at a route in a
 * different group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.netease.ad.AdImpl;
import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's providers of the ad module, in the form its annotation processor generates. */
public class ARouter$$Providers$$moduleadvertise implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/adApi/adImpl" and the group "adApi" match the single entry in
    // ARouter$$Group$$adApi.
    providers.put("com.netease.moduleadvertiseapi.ad.IAdApi", RouteMeta.build(RouteType.PROVIDER, AdImpl.class, "/adApi/adImpl", "adApi", null, -1, -2147483648));
    // This entry belongs to the "videoPlayer" group, so one provider table here covers routes from
    // two groups.
    providers.put("com.netease.ad.paltform.mg.widget.video.player.IVideoPlayerApi", RouteMeta.build(RouteType.PROVIDER, VideoPlayerImpl.class, "/videoPlayer/impl", "videoPlayer", null, -1, -2147483648));
  }
}
