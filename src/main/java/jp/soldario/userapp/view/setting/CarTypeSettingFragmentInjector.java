package jp.soldario.userapp.view.setting;

/**
 * Component entry point that fills CarTypeSettingFragment's injected fields (it has none; the fragment component implements it).
 */
public interface CarTypeSettingFragmentInjector {
  void inject(CarTypeSettingFragment fragment);
}
