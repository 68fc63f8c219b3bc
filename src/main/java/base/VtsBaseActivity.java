/*
 * Fills VtsActivity's fields during super.onCreate: the constructor registers a listener that runs
 * on context availability and calls inject, which casts the lazily built component to
 * VtsActivityInjector. The same component backs the default view-model factory.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.vts.VtsActivity;

/**
 * Hilt base for VtsActivity, which builds the component lazily and injects once.
 */
public abstract class VtsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked check in componentManager never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public VtsBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Checked once without the lock to skip synchronizing after creation and again inside it so
    // two threads cannot both create one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and not final, so a subclass can supply its own manager.
   */
  public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before injecting, so any later call does nothing.
    if (!injected) {
      injected = true;
        ((VtsActivityInjector) generatedComponent())
            .injectVtsActivity(((VtsActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

}
