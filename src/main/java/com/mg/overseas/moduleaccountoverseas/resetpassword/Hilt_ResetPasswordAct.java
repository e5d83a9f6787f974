/*
 * Connects ResetPasswordAct to its Dagger Hilt activity component and to Hilt's view-model
 * support. The constructor registers a listener that calls inject once the activity's context
 * becomes available. A lazily built ActivityComponentManager is shared by generatedComponent,
 * inject and initSavedStateHandleHolder. onCreate binds the saved-state holder after
 * super.onCreate, and onDestroy clears it.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.selrinia.comic.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResetPasswordAct extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ResetPasswordAct() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener exists before the activity's context is
    // attached.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        }
    );
  }

  // Binds the saved-state holder to this activity's view-model creation extras.
  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager, savedStateHandleHolder stays null,
    // which the null check in onDestroy covers.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models Hilt cannot supply still fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        // A second check under the lock stops two racing threads from each creating a manager.
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  public void inject() {
    // The flag turns repeat calls into no-ops, so members are injected once.
    if (!injected) {
      injected = true;
      ((ResetPasswordAct_GeneratedInjector) generatedComponent()).injectResetPasswordAct(UnsafeCasts.<ResetPasswordAct>unsafeCast(this));
    }
  }
}
