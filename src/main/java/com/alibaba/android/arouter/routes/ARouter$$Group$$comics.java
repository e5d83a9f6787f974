package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of the group "comics", in the form its annotation processor generates. The routes written as
 * comments come in with their screens, which wait for code of other issues (README). */
public class ARouter$$Group$$comics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // atlas.put("/comics/details", RouteMeta.build(RouteType.ACTIVITY, DetailsActivity.class, "/comics/details", "comics", null, -1, -2147483648));
    // atlas.put("/comics/ranking", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/comics/ranking", "comics", null, -1, -2147483648));
    // atlas.put("/comics/reading", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/comics/reading", "comics", null, -1, -2147483648));
    // atlas.put("/comics/recommend", RouteMeta.build(RouteType.ACTIVITY, RecommendActivity.class, "/comics/recommend", "comics", null, -1, -2147483648));
    // atlas.put("/comics/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/comics/search", "comics", null, -1, -2147483648));
  }
}
