/*
 * Callback the base dialog fragment calls once to inject a footnoted dialog.
 */
package app.fragment;

import jp.soldario.userapp.view.dialog.FootnotedDialogFragment;

public interface FootnoteDialogListener {
    void onFootnoteDialogAction(FootnotedDialogFragment dialogFragment);
}
