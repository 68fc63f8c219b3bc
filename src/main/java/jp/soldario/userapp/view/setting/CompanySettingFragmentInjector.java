package jp.soldario.userapp.view.setting;

/**
 * Component entry point that fills CompanySettingFragment's injected fields (it has none; the fragment component implements it).
 */
public interface CompanySettingFragmentInjector {
  void inject(CompanySettingFragment fragment);
}
