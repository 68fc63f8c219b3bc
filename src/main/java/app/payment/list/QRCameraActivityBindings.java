/*
 * Writes the given assisted ViewModel factory straight into the activity's assistedFactory field,
 * overwriting any earlier value.
 */
package app.payment.list;

import jp.soldario.userapp.view.qr.QRCameraActivity;
import jp.soldario.userapp.viewmodel.qr.QRCameraActivityViewModel;

public abstract class QRCameraActivityBindings {
    public static void bindCameraViewState(QRCameraActivity activity, QRCameraActivityViewModel.AssistedFactory factory) {
        activity.assistedFactory = factory;
    }
}
