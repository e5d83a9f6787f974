/*
 * Hilt base class for RecommendActivity. It injects dependencies once when the activity's context
 * is available, using the component from an ActivityComponentManager created lazily under a lock.
 * The same manager yields the SavedStateHandleHolder, which onCreate stores and onDestroy clears,
 * and ViewModel creation goes through Hilt's activity factory wrapping the default one.
 */
package com.selrinia.comic.overseas.recommend;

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
 * RecommendActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_RecommendActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call; volatile so the double-checked read outside the
   * lock is sound.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  public Hilt_RecommendActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Hooked up during construction so injection happens when the context first becomes available,
    // before subclass code in onCreate can use injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a GeneratedComponentManager the holder stays null and onDestroy skips clearing it.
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
    // Passing super's factory as the delegate keeps the default ViewModel creation available
    // behind Hilt's factory.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    // super.onDestroy runs before the holder is cleared; the null check covers applications where
    // initSavedStateHandleHolder never assigned it.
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
    injected = true;
    // The cast requires the component returned by the manager to implement
    // RecommendActivity_GeneratedInjector; otherwise a ClassCastException is thrown here.
    RecommendActivity_GeneratedInjector injector = (RecommendActivity_GeneratedInjector) generatedComponent();
    injector.injectRecommendActivity((RecommendActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check avoids locking once the manager exists; the second, under componentLock, ensures
    // only one manager is ever created even when threads race.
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
