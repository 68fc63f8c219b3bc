/*
 * Defers dependency injection until the activity has a context. The constructor registers a
 * listener, and when it fires, injectOnce asks the activity's generated component for its
 * TopFavoriteActivity injector and injects the activity cast to that type. The public injected
 * flag limits this to one run even if injectOnce is called again.
 */
package jp.soldario.userapp.view.top_favorite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.TopFavoriteActivity_GeneratedInjector;

public abstract class TopFavoriteBaseActivity extends BaseActivity {
   public boolean injected = false;

   public TopFavoriteBaseActivity(int contentLayoutId) {
      super(contentLayoutId);
      // Registered from the constructor so the listener is already in place when a context is
      // first attached.
      this.addInjectionListener();
   }

   private void addInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            TopFavoriteBaseActivity.this.injectOnce();
         }
      });
   }

   // Injects the activity's dependencies only on the first call.
   @Override
   public void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((TopFavoriteActivity_GeneratedInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopFavoriteActivity((TopFavoriteActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
