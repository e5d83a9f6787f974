/*
 * Hilt base class for RankingActivity. It performs field injection once, when the activity's
 * context becomes available, using the component held by a lazily created
 * ActivityComponentManager. onCreate and onDestroy bracket the saved-state holder's use. The
 * ViewModel factory is replaced by Hilt's activity factory that wraps the default one.
 */
package com.selrinia.comic.overseas.ranking;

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
 * RankingActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_RankingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Written at most once, under componentLock; volatile lets the unlocked null check in
   * componentManager() safely observe a manager published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  public Hilt_RankingActivity() {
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
    // Only a GeneratedComponentManager yields a holder; otherwise the field stays null and onDestroy
    // skips it.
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
    // Hilt's factory receives the superclass factory as its delegate rather than replacing it
    // outright, so ViewModels it does not provide can still be created.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    // The holder is looked up only after super.onCreate has returned; subclasses that override
    // onCreate must call this method or the holder is never set.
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
    injected = true;
    // generatedComponent returns Object; the cast assumes the component from the manager
    // implements RankingActivity_GeneratedInjector, and throws ClassCastException if it does not.
    RankingActivity_GeneratedInjector injector = (RankingActivity_GeneratedInjector) generatedComponent();
    injector.injectRankingActivity((RankingActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: after the first creation, calls return the cached manager without
    // synchronizing.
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
