package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.ad.AdImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "adApi", in the form its annotation processor generates. */
public class ARouter$$Group$$adApi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/adApi/adImpl", RouteMeta.build(RouteType.PROVIDER, AdImpl.class, "/adApi/adImpl", "adApi", null, -1, -2147483648));
  }
}
