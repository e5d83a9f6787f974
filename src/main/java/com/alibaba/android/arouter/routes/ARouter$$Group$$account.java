/*
 * Fills ARouter's route map with the eight routes of the "account" group: seven screens and one
 * service. ARouter$$Root$$moduleaccountoverseas maps the group name "account" to this class, so
 * ARouter loads these routes through it when a path under /account/ is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationAct;
import com.mg.overseas.moduleaccountoverseas.impl.AccountApiOverseasImpl;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct;
import com.mg.overseas.moduleaccountoverseas.login.LoginAct;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct;
import com.mg.overseas.moduleaccountoverseas.register.RegisterAct;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordAct;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "account", in the form its annotation processor generates. */
public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Each put replaces any entry the map already holds under the same path, so two routes with one
   * path cannot both survive.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows one pattern. The path string is both the key and the path argument, and
    // the group is the path's first segment. Null means there is no parameter-type map. The
    // trailing -1 and -2147483648 (Integer.MIN_VALUE) are the same on every route in these tables.
    atlas.put("/account/account_manager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerAct.class, "/account/account_manager", "account", null, -1, -2147483648));
    atlas.put("/account/cancellation", RouteMeta.build(RouteType.ACTIVITY, CancellationAct.class, "/account/cancellation", "account", null, -1, -2147483648));
    atlas.put("/account/input_code", RouteMeta.build(RouteType.ACTIVITY, InputCodeAct.class, "/account/input_code", "account", null, -1, -2147483648));
    atlas.put("/account/input_email", RouteMeta.build(RouteType.ACTIVITY, InputEmailAct.class, "/account/input_email", "account", null, -1, -2147483648));
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginAct.class, "/account/login", "account", null, -1, -2147483648));
    // This is the only PROVIDER here; ARouter$$Providers$$moduleaccountoverseas registers
    // AccountApiOverseasImpl again under this path, keyed by interface name.
    atlas.put("/account/overseas_impl", RouteMeta.build(RouteType.PROVIDER, AccountApiOverseasImpl.class, "/account/overseas_impl", "account", null, -1, -2147483648));
    atlas.put("/account/register", RouteMeta.build(RouteType.ACTIVITY, RegisterAct.class, "/account/register", "account", null, -1, -2147483648));
    atlas.put("/account/reset_password", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordAct.class, "/account/reset_password", "account", null, -1, -2147483648));
  }
}
