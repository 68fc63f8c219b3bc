/*
 * Contract that a generated component implements so HiltActivityBase can inject an
 * InAppWebViewActivity's fields.
 */
package app.di.base;

import jp.soldario.userapp.view.browser.InAppWebViewActivity;

/**
 * 自前のコンポーネントで、InAppWebViewActivity のフィールドをインジェクトするためのインターフェース。
 */
public interface ActivityInjector {
	void injectActivity(InAppWebViewActivity activity);
}
