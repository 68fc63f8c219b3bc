/*
 * Implemented by a component to inject a MultipleReceiptsActivity's members.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.MultipleReceiptsActivity;

public interface MultipleReceiptsActivityInjector {
    void injectMultipleReceiptsActivity(MultipleReceiptsActivity multipleReceiptsActivity);
}
