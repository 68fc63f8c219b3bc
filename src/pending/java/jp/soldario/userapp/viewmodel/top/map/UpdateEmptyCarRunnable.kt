/*
 * When run, launches a coroutine in the model's scope that fetches empty cars for the coordinate
 * and radius, then calls the optional callback.
 */
package jp.soldario.userapp.viewmodel.top.map

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class UpdateEmptyCarRunnable(private val model: MapViewModel, private val latLng: LatLng, private val radius: Int, private val callback: (() -> Unit)?) : Runnable {

    override fun run() {

        model.viewModelScope.launch {
            model.orderRepository().fetchEmptyCars(latLng, radius)
            callback?.invoke()
        }

    }

}
