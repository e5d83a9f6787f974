/*
 * Maps the IPayBasicsApi interface name to GooglePayImpl so ARouter can resolve the payment
 * service by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's providers of the Google pay module, in the form its annotation processor generates. */
public class ARouter$$Providers$$modulepaybasicsgoogle implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/pay_basics/google_impl" matches ARouter$$Group$$pay_basics; the module's other
    // group, "yms_video_pay", has no provider entry.
    providers.put("com.selrinia.comic.paybasicsapi.IPayBasicsApi", RouteMeta.build(RouteType.PROVIDER, GooglePayImpl.class, "/pay_basics/google_impl", "pay_basics", null, -1, -2147483648));
  }
}
