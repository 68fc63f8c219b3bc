/*
 * Creates the service component manager lazily and only once, then injects DriveService's fields
 * before LifecycleService's own onCreate runs, so injected members are ready for the rest of
 * creation.
 */
package jp.soldario.userapp.service;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of DriveService, in the shape Hilt generates it: it reaches the service component through the
 * application's singleton component and injects the service in onCreate.
 */
public abstract class Hilt_DriveService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock give double-checked locking: threads see a finished manager,
   * and only the first one builds it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if inject is called again, for example by an overriding
   * onCreate.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so fields are set before any lifecycle callbacks use
    // them.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DriveService_GeneratedInjector) this.generatedComponent()).injectDriveService(UnsafeCasts.<DriveService>unsafeCast(this));
    }
  }
}
