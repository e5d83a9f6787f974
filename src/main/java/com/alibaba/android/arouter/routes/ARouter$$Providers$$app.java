/*
 * Maps the interface name IBaseApi to the BaseApiImpl service so ARouter can find it by type
 * instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.selrinia.comic.overseas.impl.BaseApiImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's providers of the app module, in the form its annotation processor generates. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's fully qualified name; the path and group match the
    // "/app/base_impl" route in ARouter$$Group$$app.
    providers.put("com.selrinia.comic.base.api.IBaseApi", RouteMeta.build(RouteType.PROVIDER, BaseApiImpl.class, "/app/base_impl", "app", null, -1, -2147483648));
  }
}
