/*
 * Wires Hilt injection into DarkPatternAct through its BaseActivity parent. The constructor
 * registers a listener that injects the activity once its context is available. onCreate takes a
 * SavedStateHandleHolder from the same lazily built component manager and onDestroy clears it.
 * ViewModels come from Hilt's activity factory, which is built over the default factory.
 */
package com.selrinia.comic.overseas.setting;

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

public abstract class Hilt_DarkPatternAct extends BaseActivity implements GeneratedComponentManagerHolder {

    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Written once by componentManager(). It is volatile so that the double-checked locking there
     * publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Guards injectActivity so that members are injected at most once, however often the listener
     * fires.
     */
    public boolean injected = false;

    public Hilt_DarkPatternAct() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available, which is when injection runs.
        _initHiltInternal();
    }

    /**
     * @return A new {@link ActivityComponentManager} for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists. The second check
        // inside the lock stops two racing threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Extras are attached only when the holder reports itself
        // invalid, so a valid holder keeps the extras it already has.
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManager the holder stays null, hence the null check in onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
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
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injecting. The cast assumes that this object is a
            // DarkPatternAct and that the component implements DarkPatternAct_GeneratedInjector.
            injected = true;
            ((DarkPatternAct_GeneratedInjector) generatedComponent()).injectDarkPatternAct(UnsafeCasts.<DarkPatternAct>unsafeCast(this));
        }
    }
}
