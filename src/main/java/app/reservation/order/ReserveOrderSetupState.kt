/*
 * Exposes reservation setup values only as read-only LiveData, so observers can watch them while
 * only an implementer can change them.
 */
package app.reservation.order

import androidx.lifecycle.LiveData
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text

interface ReserveOrderSetupState {
    val slots: LiveData<Text>
    val selectedSlot: LiveData<Int>
    val errorMessage: LiveData<Int>
    val loading: LiveData<Text>
    val disclaimer: LiveData<Text>
    val icon: LiveData<ImageSource>
    val closeEvent: LiveData<Text>
}
