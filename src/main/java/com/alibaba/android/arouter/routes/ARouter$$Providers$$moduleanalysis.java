/*
 * Maps the IAnalysisApi interface name to AnalysisImpl so ARouter can resolve that service by
 * type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.selrinia.AnalysisImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's providers of the analysis module, in the form its annotation processor generates. */
public class ARouter$$Providers$$moduleanalysis implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // A lookup by type must use this exact key string; the path and group repeat the
    // "/analysis/analysis_impl" route.
    providers.put("com.netease.moduleadvertiseapi.ad.IAnalysisApi", RouteMeta.build(RouteType.PROVIDER, AnalysisImpl.class, "/analysis/analysis_impl", "analysis", null, -1, -2147483648));
  }
}
