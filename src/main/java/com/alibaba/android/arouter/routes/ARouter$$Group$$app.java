package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.comic.overseas.impl.BaseApiImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "app", in the form its annotation processor generates. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/base_impl", RouteMeta.build(RouteType.PROVIDER, BaseApiImpl.class, "/app/base_impl", "app", null, -1, -2147483648));
  }
}
