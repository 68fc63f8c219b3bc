package cb;

import jp.soldario.userapp.view.splash.SplashActivity;

/**
 * Hilt's injector of SplashActivity's fields, which the activity component implements (BaseSplashActivity casts
 * to it).
 */
public interface SplashActivity_GeneratedInjector {
  void inject(SplashActivity splashActivity);
}
