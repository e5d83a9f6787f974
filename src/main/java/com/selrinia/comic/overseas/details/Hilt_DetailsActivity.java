/*
 * Hilt base for DetailsActivity. It injects the activity once through a listener that fires when
 * its context becomes available, and it builds a single ActivityComponentManager on first use. The
 * same manager supplies the component used for injection and the SavedStateHandleHolder that
 * onCreate stores and onDestroy clears. getDefaultViewModelProviderFactory routes ViewModel
 * creation through Hilt's activity factory.
 */
package com.selrinia.comic.overseas.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.selrinia.comic.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * DetailsActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_DetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * Monitor used only by componentManager() to serialize the one-time creation; final so every
   * thread locks the same object.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  public Hilt_DetailsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Outside a GeneratedComponentManager the holder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so Hilt's activity factory can hand
    // ViewModels it does not provide to it.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so BaseActivity's own creation work finishes before the holder is
    // fetched; this call may also be the first to build the component manager.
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

  public void injectOnce() {
    if (injected) {
      return;
    }
    // The flag is set before the injection call, so a repeated or re-entrant listener dispatch
    // returns at the check above instead of injecting twice.
    injected = true;
    DetailsActivity_GeneratedInjector injector = (DetailsActivity_GeneratedInjector) generatedComponent();
    injector.injectDetailsActivity((DetailsActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Once the field is non-null the lock is never taken again, and it is never reset, so every
    // caller shares the first manager created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
