/*
 * Gives the main activity Hilt wiring: a context-available listener triggers one injection of
 * MainActivity through the component of a lazily created ActivityComponentManager. The same
 * manager supplies the SavedStateHandleHolder, which onCreate sets up and onDestroy clears.
 * View-model lookups go through a Hilt-aware factory layered over the superclass default.
 */
package com.selrinia.comic.overseas;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.selrinia.comic.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Holds the manager once it is created. The volatile write publishes it fully built to threads
    * that skip the lock.
    */
   public volatile ActivityComponentManager componentManagerCache;
   /**
    * Dedicated monitor for the creation step in componentManager, kept apart from the activity
    * object's own monitor.
    */
   public final Object componentLock = new Object();
   /**
    * True from the start of the first injectOnce call, so later calls return without touching the
    * component.
    */
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_MainActivity() {
      // Registered in the constructor, so the listener is in place before the activity's first
      // context-available dispatch.
      this._initHiltInternal();
   }

   // Injects the activity as soon as its context becomes available.
   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_MainActivity.this.injectOnce();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      // Only a GeneratedComponentManager yields a holder. Otherwise the field stays null, and onDestroy
      // checks for that.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // Extras are supplied only when the holder reports itself invalid, and they are the
         // activity's default view-model creation extras.
         if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the holder is set up once the superclass has finished its
      // own creation steps.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      // The holder is null when the application is not a GeneratedComponentManager.
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   /**
    * Overriding this changes the manager that componentManager caches and hands to every later
    * caller.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManagerCache == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerCache == null) {
               this.componentManagerCache = this.createComponentManager();
            }
         }
      }
      return this.componentManagerCache;
   }

   public void injectOnce() {
      if (!this.injected) {
         // The cast to MainActivity_GeneratedInjector depends on ActivitySubcomponent implementing that
         // interface.
         this.injected = true;
         ((MainActivity_GeneratedInjector)this.generatedComponent()).injectMainActivity((MainActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
