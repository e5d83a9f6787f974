/*
 * Builds ExpenseCalendarVM instances for Dagger by reading a ComicApi from the stored provider in
 * get() and passing it to newInstance, which calls the ExpenseCalendarVM constructor. create()
 * wraps a provider in a new factory that holds no other state.
 */
package com.selrinia.comic.overseas.ui.expensecalendar;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpenseCalendarVM_Factory implements Factory<ExpenseCalendarVM> {
  private final Provider<ComicApi> apiProvider;

  public ExpenseCalendarVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExpenseCalendarVM get() {
    // The provider is asked on each call, so whether ComicApi is shared depends on its binding
    // scope.
    return newInstance(apiProvider.get());
  }

  public static ExpenseCalendarVM_Factory create(Provider<ComicApi> apiProvider) {
    return new ExpenseCalendarVM_Factory(apiProvider);
  }

  /**
   * Builds the view model straight from a ComicApi the caller already holds, bypassing any
   * provider.
   */
  public static ExpenseCalendarVM newInstance(ComicApi api) {
    return new ExpenseCalendarVM(api);
  }
}
