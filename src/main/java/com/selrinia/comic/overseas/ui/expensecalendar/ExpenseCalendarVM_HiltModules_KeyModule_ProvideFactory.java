/*
 * Provides the String key for ExpenseCalendarVM, qualified with HiltViewModelMap.KeySet, by
 * delegating to ExpenseCalendarVM_HiltModules.KeyModule.provide(). The instance get() and the
 * static provide() give the same value. create() always returns the single holder instance, since
 * nothing is stored per factory.
 */
package com.selrinia.comic.overseas.ui.expensecalendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than pass null on.
    return Preconditions.checkNotNullFromProvides(ExpenseCalendarVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory();

    public static ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
