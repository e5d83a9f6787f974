package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of the Google pay module, in the form its annotation processor generates. */
public class ARouter$$Root$$modulepaybasicsgoogle implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pay_basics", ARouter$$Group$$pay_basics.class);
    routes.put("yms_video_pay", ARouter$$Group$$yms_video_pay.class);
  }
}
