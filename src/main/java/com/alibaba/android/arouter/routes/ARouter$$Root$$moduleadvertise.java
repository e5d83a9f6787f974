package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of the ad module, in the form its annotation processor generates. */
public class ARouter$$Root$$moduleadvertise implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("adApi", ARouter$$Group$$adApi.class);
    routes.put("videoPlayer", ARouter$$Group$$videoPlayer.class);
  }
}
