/*
 * Declares the single call a component uses to inject EditAreaActivity.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.EditAreaActivity;

public interface EditAreaActivityInjector {
    void injectActivity(EditAreaActivity editAreaActivity);
}
