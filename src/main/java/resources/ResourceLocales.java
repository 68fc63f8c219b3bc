/*
 * Builds the app's singleton Hilt component and injects the application once at startup.
 * componentManager wraps a supplier that builds the component with this application as its context
 * module. generatedComponent reaches the component through that manager. onCreate runs the
 * injection first.
 */
package resources;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.DaggerTaxiApplication_HiltComponents_SingletonC;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.TaxiApplication_GeneratedInjector;

/**
 * Hilt's base of TaxiApplication, in the shape Hilt generates it: it holds the singleton component, which the
 * activities' component managers reach through generatedComponent(), and injects the application in onCreate.
 */
public abstract class ResourceLocales extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier passes ResourceLocales.this into ApplicationContextModule, so the component's
   * application context is this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTaxiApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(ResourceLocales.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set when the rest of
    // the startup code runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so the application is injected at most once.
    if (!injected) {
      injected = true;
      ((TaxiApplication_GeneratedInjector) generatedComponent()).injectTaxiApplication(UnsafeCasts.<TaxiApplication>unsafeCast(this));
    }
  }
}
