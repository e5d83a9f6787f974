package com.selrinia.comic.overseas.ui.expensecalendar;

import com.selrinia.comic.overseas.api.HttpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpenseCalendarVM_Factory implements Factory<ExpenseCalendarVM> {
  private final Provider<HttpService> apiProvider;

  public ExpenseCalendarVM_Factory(Provider<HttpService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ExpenseCalendarVM get() {
    // The provider is asked on each call, so whether HttpService is shared depends on its binding
    // scope.
    return newInstance(apiProvider.get());
  }

  public static ExpenseCalendarVM_Factory create(Provider<HttpService> apiProvider) {
    return new ExpenseCalendarVM_Factory(apiProvider);
  }

  public static ExpenseCalendarVM newInstance(HttpService api) {
    return new ExpenseCalendarVM(api);
  }
}
