/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method performs
 * member injection on a RankingFragment.
 */
package com.selrinia.comic.overseas.ranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RankingFragment.class
)
public interface RankingFragment_GeneratedInjector {
  void injectRankingFragment(RankingFragment rankingFragment);
}
