/*
 * Shows a dialog over the given activity; DialogPresenter shows a progress dialog.
 */
package app.binding.util;

import android.app.Activity;

public interface DialogShower {
    void showDialog(Activity activity);
}
