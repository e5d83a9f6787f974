/*
 * Registers the one route of the "pay_basics" group, GooglePayImpl as a PROVIDER, which
 * ARouter$$Root$$modulepaybasicsgoogle maps by group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "pay_basics", in the form its annotation processor generates. */
public class ARouter$$Group$$pay_basics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$modulepaybasicsgoogle reuses this path for its IPayBasicsApi key, so
    // both tables lead to GooglePayImpl.
    atlas.put("/pay_basics/google_impl", RouteMeta.build(RouteType.PROVIDER, GooglePayImpl.class, "/pay_basics/google_impl", "pay_basics", null, -1, -2147483648));
  }
}
