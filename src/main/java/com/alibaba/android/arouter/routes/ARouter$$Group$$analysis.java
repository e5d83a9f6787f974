/*
 * Registers the single route of the "analysis" group, the AnalysisImpl service, which
 * ARouter$$Root$$moduleanalysis points at by group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrinia.AnalysisImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "analysis", in the form its annotation processor generates. */
public class ARouter$$Group$$analysis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$moduleanalysis uses the same path, so a lookup by path and a lookup by
    // interface both reach AnalysisImpl.
    atlas.put("/analysis/analysis_impl", RouteMeta.build(RouteType.PROVIDER, AnalysisImpl.class, "/analysis/analysis_impl", "analysis", null, -1, -2147483648));
  }
}
