/*
 * Wires OpenVipActivity's base class into Dagger Hilt. A listener registered in the constructor
 * runs injectActivity once a context exists. injectActivity reaches the injector through
 * generatedComponent, which goes through the single ActivityComponentManager that componentManager
 * creates on first use. The same manager hands out the SavedStateHandleHolder taken in onCreate
 * and cleared in onDestroy, and getDefaultViewModelProviderFactory wraps the superclass factory
 * for Hilt.
 */
package com.selrinia.comic.overseas.ui.openvip;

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
 * Injects OpenVipActivity through OpenVipActivity_GeneratedInjector when the activity's context becomes
 * available.
 */
public abstract class Hilt_OpenVipActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the first creation of componentManager; later calls see the non-null field and
     * never lock.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Stays true for the life of the instance, so injection happens at most once even if the
     * context callback fires again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_OpenVipActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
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

    /**
     * Reached through componentManager, which stores the result so it is called at most once per
     * instance; subclasses may override it to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
        // The holder is only obtained for a GeneratedComponentManager; otherwise it remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((OpenVipActivity_GeneratedInjector) generatedComponent()).injectOpenVipActivity(UnsafeCasts.<OpenVipActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the holder is fetched only after the superclass's own
        // onCreate work has finished.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate for ViewModels that Hilt does not build
        // itself.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
