/*
 * Rx consumer that hands a ready DriveService and its ServiceBinding, in that order, to the
 * model's onDriveServiceReady.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2
import jp.soldario.userapp.service.DriveService
import model.ServiceBinding

class DriveServiceConsumer(private val model: TopViewActivityModel) :
    f_2<Pair<DriveService, ServiceBinding>> {
    override fun accept(it: Pair<DriveService, ServiceBinding>) {
        model.onDriveServiceReady(it.first, it.second)
    }
}
