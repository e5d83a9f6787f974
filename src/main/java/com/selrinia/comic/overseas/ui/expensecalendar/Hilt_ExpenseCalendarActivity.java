/*
 * Supplies the base activity that ExpenseCalendarActivity builds on and wires it into Dagger Hilt.
 * The constructor registers a context-available listener that calls injectActivity. That method
 * casts the component from the lazily built ActivityComponentManager to the injector type and
 * injects this instance at most once. onCreate then fetches the manager's SavedStateHandleHolder
 * and onDestroy clears it, while the default ViewModel factory is wrapped so Hilt can build
 * ViewModels.
 */
package com.selrinia.comic.overseas.ui.expensecalendar;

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
 * Injects ExpenseCalendarActivity through ExpenseCalendarActivity_GeneratedInjector once a context is
 * attached.
 */
public abstract class Hilt_ExpenseCalendarActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published by one thread under the lock is seen fully built by
     * other threads that read it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ExpenseCalendarActivity() {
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
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock because another thread may have created the
                // manager while this one waited; without this check two managers could exist.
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
            // Only an invalid holder is given this activity's default creation extras; a valid one
            // keeps the extras it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated context callback skips the injector; if the
            // injector throws, the flag stays set and no retry happens.
            injected = true;
            ((ExpenseCalendarActivity_GeneratedInjector) generatedComponent()).injectExpenseCalendarActivity(UnsafeCasts.<ExpenseCalendarActivity>unsafeCast(this));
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
