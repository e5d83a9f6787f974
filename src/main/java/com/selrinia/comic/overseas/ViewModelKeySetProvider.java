/*
 * Supplies the key-set entry for MainVM by delegating to
 * MainViewModelModule.ViewModelKeyModule.provide, so both get and provide yield true.
 */
package com.selrinia.comic.overseas;

import unnamed.ValueSupplier;
import unnamed.QualifierMetadata;
import unnamed.DaggerGenerated;
import unnamed.ScopeMetadata;

@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@ScopeMetadata
@DaggerGenerated
public final class ViewModelKeySetProvider implements ValueSupplier<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModelModule.ViewModelKeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when this holder class is first initialized, normally through
  // create, and it is shared after that.
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    private InstanceHolder() {
    }
  }
}
