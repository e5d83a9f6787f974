/*
 * Builds a GuessVM for Dagger. The factory holds a provider of GuessRepository, and each get()
 * asks it for a repository and passes that to the GuessVM constructor through newInstance.
 */
package com.selrinia.comic.overseas.guess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuessVM_Factory implements Factory<GuessVM> {
  /**
   * Read only when get() runs, so the repository is resolved for each view model rather than when
   * the factory is made.
   */
  private final Provider<GuessRepository> repositoryProvider;

  public GuessVM_Factory(Provider<GuessRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuessVM get() {
    return newInstance(repositoryProvider.get());
  }

  public static GuessVM_Factory create(Provider<GuessRepository> repositoryProvider) {
    return new GuessVM_Factory(repositoryProvider);
  }

  public static GuessVM newInstance(GuessRepository repository) {
    return new GuessVM(repository);
  }
}
