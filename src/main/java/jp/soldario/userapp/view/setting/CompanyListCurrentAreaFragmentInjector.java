package jp.soldario.userapp.view.setting;

/**
 * Component entry point that fills CompanyListCurrentAreaFragment's injected fields (it has none; the fragment component implements it).
 */
public interface CompanyListCurrentAreaFragmentInjector {
  void inject(CompanyListCurrentAreaFragment fragment);
}
