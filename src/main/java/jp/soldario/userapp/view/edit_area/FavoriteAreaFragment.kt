/*
 * Lists saved favorite areas followed by search history, and turns a tapped row into a place
 * selection on the activity-scoped view model. Setup attaches an empty adapter and then fills it
 * asynchronously: the history request starts only inside the favorites callback, so history rows
 * come after favorites. Taps are routed by the edit root: departure rows that carry a pickup
 * location take the pickup path, and all other rows use plain coordinate selection. Failures show
 * up as error dialogs.
 */
package jp.soldario.userapp.view.edit_area

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import autodispose2.androidx.lifecycle.autoDispose
import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import app.editarea.inject.FavoriteAreaFragmentBase
import jp.soldario.userapp.R
import app.databinding.RecyclerListBinding2 as FavoriteAreaFragmentBinding
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import places.CoordinatePlace
import viewbinding.viewBinding

class FavoriteAreaFragment : FavoriteAreaFragmentBase(R.layout.favorite_area_fragment) {

  companion object {
    fun create() : FavoriteAreaFragment {
      return FavoriteAreaFragment()
    }
  }

  val binding: FavoriteAreaFragmentBinding by viewBinding()

  /**
   * Scoped to the host activity, so selections made here are seen by the activity and by any
   * fragment sharing it.
   */
  private val viewModel: EditAreaActivityViewModel by activityViewModels()


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // アダプター設定
    val recyclerAdapter = FavoriteAreaRecyclerAdapter(ArrayList())
    val rlm = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
    binding.recyclerView.layoutManager = rlm
    // The adapter must be attached before initRecyclerView runs, since that method casts it
    // without a null check and would throw otherwise.
    binding.recyclerView.adapter = recyclerAdapter

    lifecycleScope.launch {

      this@FavoriteAreaFragment.viewModel.loadFavoriteAreas { favoriteAdapterDataList ->
        (binding.recyclerView.adapter as? FavoriteAreaRecyclerAdapter)?.let {
          it.addItems(favoriteAdapterDataList)
          recyclerAdapter.notifyDataSetChanged()

          // Started only after the favorites are added, so history rows are appended below them;
          // the subscription is disposed with the view lifecycle.
          viewModel.loadSearchHistory().subscribeOn(Schedulers.io())
            .doOnSuccess { historyAdapterDataList ->
              (binding.recyclerView.adapter as? FavoriteAreaRecyclerAdapter)?.let {
                it.addItems(historyAdapterDataList)
                it.notifyDataSetChanged()
              }
            }.doOnError {
              AlertDialogFragment.createWithPositive(R.string.TEXT_COMMON_ERROR, R.string.dialog_message_error_in_internal_process).show(childFragmentManager, null)
            }.ignoreElement()
            .autoDispose(viewLifecycleOwner).subscribe()
        }
      }
    }

    initRecyclerView()
  }

  /**
   * リストビューの初期化
   */
  fun initRecyclerView() {
    (binding.recyclerView.adapter as FavoriteAreaRecyclerAdapter).also { adapter ->
      adapter.setListener(object : FavoriteAreaRecyclerAdapter.OnFavoriteClickListener {
        override fun onItemClick(data: FavoriteAreaRecyclerAdapterData) {
          // 選択された場所
          when (viewModel.editAreaRoot()) {
            EditAreaRoot.DEPARTURE -> {
              // A departure row with a pickup location takes the pickup path and returns, skipping
              // the plain coordinate selection below.
              if (data.pickupLocation.isNotEmpty()) {
                this@FavoriteAreaFragment.onClickPlaceWithPickupLocation(data)
                return
              }

              // Clears any earlier pickup location so that a plain place does not inherit it.
              this@FavoriteAreaFragment.viewModel.selectedPickupLocation().value = null
            }
            else -> {}
          }

          // Rows with no coordinates do nothing on tap.
          data.latLng?.let { latLng ->
            viewModel.selectPlace(latLng) {
              activity?.showCustomDialog(getString(
                R.string.TEXT_COMMON_ERROR),
                getString(
                  R.string.TEXT_ORDER_GET_ADDRESS_FAILED),
                positiveText = getString(R.string.ok),
                onPositive = {
                })
            }
          }
        }
      })
    }
  }

  /**
   * Does nothing without coordinates; on success it stores the row's pickup location and then
   * posts that the place is decided, otherwise it shows the error's own message.
   */
  fun onClickPlaceWithPickupLocation(data: FavoriteAreaRecyclerAdapterData) {
    data.latLng?.let {
      val item = CoordinatePlace(it)
      viewModel.selectPlaceWithPickupLocation(item, {
        this@FavoriteAreaFragment.viewModel.selectedPickupLocation().value = data.pickupLocation
        this@FavoriteAreaFragment.viewModel.placeDecided().postValue(true)
      }) {
        activity?.showCustomDialog(getString(R.string.TEXT_COMMON_ERROR),
          getString(it.errorMessageId),
          positiveText = getString(R.string.ok),
          onPositive = {
          })
      }
    }
  }
}
