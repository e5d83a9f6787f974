/*
 * Hooks a payment-transfer activity into Hilt injection through an ActivityComponentManager that
 * is built lazily. The constructor registers a context-available listener, and its callback runs
 * injectOnce, which fetches the activity component and injects the concrete
 * GooglePayTransferActivity. onCreate then takes a SavedStateHandleHolder from the same manager,
 * and onDestroy clears it. View models come from a factory that wraps the superclass default.
 */
package com.selrinia.comic.modulepaybasicsgoogle;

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

public abstract class Hilt_GooglePayTransferActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a
    * fully built manager.
    */
   public volatile ActivityComponentManager componentManagerCache;
   public final Object componentLock = new Object();
   /**
    * Limits injection to one pass per instance, because injectOnce sets it before injecting.
    */
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_GooglePayTransferActivity() {
      this._initHiltInternal();
   }

   // Injects the activity as soon as its context becomes available.
   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_GooglePayTransferActivity.this.injectOnce();
         }
      });
   }

   /**
    * An invalid holder receives the default view-model creation extras, so SavedStateHandle
    * instances can be built from them. Any other holder is left unchanged.
    */
   private void initSavedStateHandleHolder() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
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
      // The returned factory serves view models bound through Hilt and defers to the superclass
      // factory for all others.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      // Null when the application is not a GeneratedComponentManager.
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   /**
    * Public hook that componentManager calls under the lock while the cache is still empty. Its
    * result is then reused by every later call.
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
         // The cast succeeds only because the activity component implements the injector.
         this.injected = true;
         ((GooglePayTransferActivity_GeneratedInjector)this.generatedComponent()).injectGooglePayTransferActivity((GooglePayTransferActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
