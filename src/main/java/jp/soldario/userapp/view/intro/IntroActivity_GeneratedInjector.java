package jp.soldario.userapp.view.intro;

/**
 * Hilt's injector of IntroActivity's fields, which the activity component implements (IntroBaseActivity casts to it).
 */
public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
