package app.hilt.history;

import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment;

public interface MultipleReceiptSetupPeriodDialogFragmentInjector {
    /**
     * Fills the injected members of the given dialog: its view model's factory.
     */
    void injectMultipleReceiptSetupPeriodDialogFragment(MultipleReceiptSetupPeriodDialogFragment fragment);
}
