/*
 * Runs the confirm step of the map point screen, with the outcome chosen by the activity view
 * model's current root. A favorite root builds an edited favorite from the selected place, then
 * either returns it as the activity result or opens the favorite editor. The departure root stores
 * the map center and order type, then goes back. The destination root stores the map center and
 * lets the view model finish the selection, showing an error dialog on failure. Any other root
 * does nothing.
 */
package jp.soldario.userapp.view.edit_area

import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.favorite.EditFavoriteActivity
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import kotlinx.coroutines.launch

internal class RootSelectionAction(private val fragment: SearchMapPointFragment) : () -> Unit {

    override fun invoke() {
        handleRootSelection()
    }

    private fun handleRootSelection() {
        when (fragment.activityViewModel.currentRoot) {
            EditAreaRoot.FAVORITE -> fragment.run {
                // お気に入りの登録または編集の場合
                activityViewModel.selectedPlace.value?.let {
                    // Nothing happens without a selected place or an attached context; the
                    // favorite being edited must already be set, else requireNotNull throws.
                    if (context != null) {
                        val edit = requireNotNull(activityViewModel.getFavoritePlace().value)
                        // A place without display names gets an empty name pair, so the copy takes
                        // the new coordinate but blank address text.
                        val address = if (it is NamedPlace) it.displayNames else DisplayNames("", "")
                        val created = edit.copy(coordinate = it.coordinate, address = address)
                        if (activityViewModel.isDeciding()) {
                            // 呼び出し元に結果を返して閉じる
                            activity?.run {
                                // Result code 104 carries the register intent; finish runs only
                                // when an activity was present, because also follows the null-safe
                                // run.
                                setResult(
                                    104,
                                    EditFavoriteActivity.createRegisterIntent(created)
                                )
                            }?.also { activity?.finish() }
                        } else {
                            // The editor is started from the activity with request code 1012, so
                            // its result is delivered to the activity, not to this fragment.
                            activity?.run {
                                // お気に入り編集画面を開く
                                startActivityForResult(
                                    EditFavoriteActivity.createIntent(requireContext(), created, true),
                                    1012
                                )
                            }
                        }
                    }
                }
            }
            EditAreaRoot.DEPARTURE -> fragment.run {
                // The coordinate and order type are stored before back navigation so the previous
                // screen can read them; with no map or camera the coordinate passed is null.
                lifecycleScope.launch {
                    // 地図の中心座標を反映して前の画面に戻る
                    activityViewModel.updateCoordinate(googleMap?.cameraPosition?.target)
                    activityViewModel.updateOrderType(orderType)
                    activity?.onBackPressed()
                }
            }
            EditAreaRoot.DESTINATION -> fragment.run {
                // The lambda is the failure callback: it shows the common error dialog, and its OK
                // button does nothing.
                activityViewModel.updateCoordinate(googleMap?.cameraPosition?.target)
                activityViewModel.onDestinationSelected(orderType) {
                    activity?.showCustomDialog(getString(R.string.TEXT_COMMON_ERROR),
                        getString(R.string.TEXT_ORDER_GET_ADDRESS_FAILED), positiveText = getString(R.string.ok),
                        onPositive = {})
                }
            }
            else -> Unit
        }
    }
}
