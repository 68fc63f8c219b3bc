/*
 * Keeps at most one progress dialog per presenter on screen.
 */
package app.binding.util;

import android.app.Activity;
import android.app.Dialog;

import jp.soldario.userapp.util.extentions.MaterialDialogKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogPresenter implements DialogShower {
    /**
     * Null before the first showDialog and after dismissDialog.
     */
    public com.afollestad.materialdialogs.MaterialDialog dialog;

    public final boolean isDialogShowing() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        com.afollestad.materialdialogs.MaterialDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
    }

    @Override
    public void showDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A dialog that is already showing is kept. A stale one that is not showing is dismissed
        // and cleared before a new progress dialog replaces it.
        if (!isDialogShowing()) {
            dismissDialog();
            this.dialog = MaterialDialogKt.showProgressDialog(activity);
        }
    }
}
