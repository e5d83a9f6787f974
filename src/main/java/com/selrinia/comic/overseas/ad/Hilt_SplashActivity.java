/*
 * Injects dependencies into SplashActivity through Hilt and ties Hilt's ViewModel factory and
 * saved-state holder to the activity lifecycle. The constructor registers a context-available
 * listener that calls injectOnce. injectOnce casts the activity component to the injector type and
 * injects the subclass instance. componentManager builds that ActivityComponentManager lazily
 * under componentLock and returns the same one afterwards. onCreate fetches the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 */
package com.selrinia.comic.overseas.ad;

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
 * SplashActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only inside componentManager(); volatile so a thread that reads it outside the lock sees
     * a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Plain boolean read and written only by injectOnce; once true it never goes back to false.
     */
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor, before any lifecycle callback, so injection runs when the
        // context first becomes available rather than from this class's onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.injectOnce();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set only for a GeneratedComponentManager; otherwise it stays null, which is why
        // onDestroy checks for null.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (injected) {
            return;
        }
        injected = true;
        SplashActivity_GeneratedInjector injector =
                (SplashActivity_GeneratedInjector) generatedComponent();
        // The cast only succeeds when the concrete instance is a SplashActivity; this class is
        // abstract, so the object is always some subclass.
        injector.injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips synchronization once the manager exists,
        // and the second check inside the lock stops two threads that both saw null from creating
        // two managers.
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
