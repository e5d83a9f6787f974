/*
 * Lets ARouter find the account service by the interface name IAccountApi rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mg.overseas.moduleaccountoverseas.impl.AccountApiOverseasImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's providers of the e-mail account module, in the form its annotation processor generates. */
public class ARouter$$Providers$$moduleaccountoverseas implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full name; the path and group repeat the "/account/overseas_impl"
    // entry that ARouter$$Group$$account also registers for AccountApiOverseasImpl.
    providers.put("com.mg.overseas.moduleaccountapi.IAccountApi", RouteMeta.build(RouteType.PROVIDER, AccountApiOverseasImpl.class, "/account/overseas_impl", "account", null, -1, -2147483648));
  }
}
