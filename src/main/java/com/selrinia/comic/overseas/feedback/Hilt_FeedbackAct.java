/*
 * Hilt base for FeedbackAct that injects it once and links ViewModel creation and saved state to
 * Hilt. A context-available listener registered in the constructor triggers injectOnce. injectOnce
 * pulls the activity component from a lazily built, lock-guarded ActivityComponentManager and
 * passes this instance to the FeedbackAct injector. onCreate stores the manager's
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 */
package com.selrinia.comic.overseas.feedback;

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
 * FeedbackAct 的 Hilt 注入基类。
 */
public abstract class Hilt_FeedbackAct extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  public Hilt_FeedbackAct() {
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
    // Only an application that is a GeneratedComponentManager gets a holder; otherwise the field
    // stays null, which is why onDestroy checks for null before clearing.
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
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Called only from componentManager() while componentLock is held, so it runs at most once per
   * instance; it is public and not final, so a subclass can supply a different manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (injected) {
      return;
    }
    // Setting the flag first means a second dispatch of the context listener returns early and the
    // injector runs once per instance.
    injected = true;
    FeedbackAct_GeneratedInjector injector = (FeedbackAct_GeneratedInjector) generatedComponent();
    injector.injectFeedbackAct((FeedbackAct) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read outside the lock is the fast path; the repeated null test inside the
    // synchronized block keeps two racing threads from each creating a manager.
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
