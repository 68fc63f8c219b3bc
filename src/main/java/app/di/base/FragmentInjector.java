/*
 * Contract that a generated component implements so HiltFragmentBase can inject an
 * InAppWebViewFragment's fields.
 */
package app.di.base;

import jp.soldario.userapp.view.browser.InAppWebViewFragment;

/**
 * 自前のコンポーネントで、InAppWebViewFragment のフィールドをインジェクトするためのインターフェース。
 */
public interface FragmentInjector {
	void injectFragment(InAppWebViewFragment fragment);
}
