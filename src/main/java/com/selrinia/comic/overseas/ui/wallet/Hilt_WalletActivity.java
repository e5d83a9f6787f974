/*
 * Lets WalletActivity's base class take part in Dagger Hilt injection. Construction only registers
 * a context-available listener. That listener calls injectActivity, which casts the object
 * returned by generatedComponent to WalletActivity_GeneratedInjector and passes this instance in.
 * The ActivityComponentManager behind it is created lazily and shared by injection and by
 * onCreate, which takes its SavedStateHandleHolder for onDestroy to clear.
 */
package com.selrinia.comic.overseas.ui.wallet;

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
 * Injects WalletActivity via WalletActivity_GeneratedInjector as soon as a context is available.
 */
public abstract class Hilt_WalletActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Assigned in onCreate and read in onDestroy; it stays null until onCreate runs.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WalletActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is registered here because injection needs a context, which is not yet
        // attached while the constructor runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Fast path: once the field is set, callers return it without taking componentManagerLock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already valid is not overwritten.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is raised before the injector call, so a re-entrant call during injection
            // returns at once instead of injecting twice.
            injected = true;
            ((WalletActivity_GeneratedInjector) generatedComponent()).injectWalletActivity(UnsafeCasts.<WalletActivity>unsafeCast(this));
        }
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
        // Null when the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is returned, wrapping whatever factory the superclass would
        // otherwise give.
        return DefaultViewModelFactories.getActivityFactory(this,
               super.getDefaultViewModelProviderFactory());
    }
}
