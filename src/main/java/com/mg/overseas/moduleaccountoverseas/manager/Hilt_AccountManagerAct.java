/*
 * Connects AccountManagerAct to Hilt over the activity's lifetime. Construction registers a
 * context callback that runs inject. inject lazily builds the component manager and passes the
 * activity to its injector a single time. onCreate later reads the saved-state holder from that
 * manager, and onDestroy clears it. The default view-model factory is wrapped, so Hilt view models
 * and other view models are both created through it.
 */
package com.mg.overseas.moduleaccountoverseas.manager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.selrinia.comic.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for AccountManagerAct (what Hilt generates for an {@code @AndroidEntryPoint} activity, written in the form of
 * the checked-in Hilt_*.java): injects the activity once a context exists and gives it Hilt's view-model
 * factory. The concrete class must be AccountManagerAct, or the cast in inject fails.
 */
public abstract class Hilt_AccountManagerAct extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Stays null unless the application is a GeneratedComponentManager; onDestroy relies on that
     * null check.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created on first call to componentManager(); volatile so the unlocked read sees a completely
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before calling the injector, so any later inject call returns without injecting
     * again.
     */
    public boolean injected = false;

    public Hilt_AccountManagerAct() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Deferred to the context callback because the component manager needs the activity's
        // application, which is not yet attached while the constructor runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the context callback has already injected the activity
        // and the component manager is built.
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder lacks creation extras; they are copied from the activity's
            // defaults so view models can obtain a SavedStateHandle.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager exists no lock is taken, and the recheck inside
        // the lock prevents two threads creating separate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AccountManagerAct_GeneratedInjector) generatedComponent()).injectAccountManagerAct(UnsafeCasts.<AccountManagerAct>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Classes listed in Hilt's view-model key set are built by the Hilt factory; anything else
        // goes to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
