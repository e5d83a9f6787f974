/*
 * Hilt base for ReadingActivity that wires injection and Hilt-managed ViewModel state into the
 * activity lifecycle. A listener added in the constructor calls injectOnce when the context
 * becomes available. injectOnce asks a single lazily created ActivityComponentManager for the
 * component and injects this instance. The manager also supplies the SavedStateHandleHolder that
 * onCreate stores and onDestroy clears.
 */
package com.selrinia.comic.overseas.reading;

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
 * ReadingActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_ReadingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock object for the one-time manager creation in componentManager(); no other method
   * synchronizes on it.
   */
  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  public Hilt_ReadingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The anonymous listener calls injectOnce on the enclosing activity; the injected flag makes
    // any later dispatch a no-op.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is only assigned for a GeneratedComponentManager; otherwise it stays null, hence the
    // null check in onDestroy.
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
    // Ordering: super.onCreate first, then the holder, so the holder is read from the same manager
    // that injection used.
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
   * Invoked at most once per instance, from inside the lock in componentManager(); the manager is
   * built around this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (injected) {
      return;
    }
    // Flag is flipped before injecting; a second call, for example from another context-available
    // dispatch, returns at the check above.
    injected = true;
    ReadingActivity_GeneratedInjector injector = (ReadingActivity_GeneratedInjector) generatedComponent();
    injector.injectReadingActivity((ReadingActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
