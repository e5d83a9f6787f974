/*
 * Forms the Dagger Hilt layer beneath WelfareCenterActivity. Its constructor adds a listener that
 * injects the activity once a context is available, using the component that a lazily created
 * ActivityComponentManager returns. When the application is a GeneratedComponentManager, onCreate
 * reads the SavedStateHandleHolder from that manager, and onDestroy clears it. ViewModels are
 * obtained through a factory that wraps the superclass one.
 */
package com.selrinia.comic.overseas.ui.welfarecenter;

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
 * Injects WelfareCenterActivity through WelfareCenterActivity_GeneratedInjector when the context becomes
 * available.
 */
public abstract class Hilt_WelfareCenterActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock and read without it; volatile makes the fully built
     * manager visible to every thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity so that WelfareCenterActivity_GeneratedInjector is invoked at most
     * once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WelfareCenterActivity() {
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

    public ActivityComponentManager createComponentManager() {
        // Passing this ties the new manager to this activity instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock: two threads may both pass the first null test, and
                // only the one that enters first creates the manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // This call also builds the component manager if injection has not done so already.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((WelfareCenterActivity_GeneratedInjector) generatedComponent()).injectWelfareCenterActivity(UnsafeCasts.<WelfareCenterActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        // initSavedStateHandleHolder runs after this call so that the superclass's onCreate
        // completes first.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is assigned only for a GeneratedComponentManager, so it may still be null here.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
               super.getDefaultViewModelProviderFactory());
    }
}
