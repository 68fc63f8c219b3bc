/*
 * Shows an error dialog for a string resource id on the fragment's activity and does nothing when
 * the fragment is detached. For the out-of-service-area error, pressing OK redraws the
 * restricted-area polygons on the map for the fragment's dateTime.
 */
package jp.soldario.userapp.view.edit_area

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.R

internal class ShowErrorAction(private val fragment: SearchMapPointFragment) : (Int) -> Unit {

    override fun invoke(errorMessageId: Int) {
        showError(errorMessageId)
    }

    private fun showError(errorMessageId: Int) {
        fragment.run {
            val activity = this.activity ?: return
            activity.showCustomDialog(
                title = resources.getString(R.string.TEXT_COMMON_ERROR),
                message = resources.getString(errorMessageId),
                positiveText = resources.getString(R.string.ok),
                onPositive = {
                    if (errorMessageId == APIErrorCode.OUT_OF_SERVICE_AREA.errorMessageId) {
                        // If the map is not ready, pressing OK only closes the dialog.
                        val map = googleMap ?: return@showCustomDialog
                        val polygonOptions = viewModel.getRestrictedAreas(dateTime)
                        // Old polygons are removed before new ones are added, so repeated errors
                        // do not stack overlays; the field then holds only the newly added
                        // polygons.
                        serviceAreaPolygons.forEach {
                            it.remove()
                        }
                        serviceAreaPolygons = polygonOptions.map {
                            map.addPolygon(it)
                        }
                    }
                }
            )
        }
    }
}
