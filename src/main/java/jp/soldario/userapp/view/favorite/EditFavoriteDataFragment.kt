/*
 * Shows one favorite place for registering or editing, and reads and writes that place through the
 * view model shared with the host activity. LiveData observers redraw the binding whenever the
 * place or the save-enabled flag changes. Taps on each area either switch the view model's edit
 * type, finish or go back in the activity, or open the area editing screen. A result from that
 * screen is passed to the parent under the request key given in the arguments. Save failures are
 * mapped to a string resource and shown in a dialog.
 */
package jp.soldario.userapp.view.favorite

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import base.BaseFragment
import viewbinding.viewBinding
import java.io.IOException
import jp.soldario.userapp.R
import app.databinding.FavoritePlaceBinding2 as EditFavoriteDataFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.util.extentions.setVisibleOrInvisible
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel

/**
 * お気に入り地点の登録/編集画面
 */
class EditFavoriteDataFragment : BaseFragment(R.layout.edit_favorite_data_fragment) {

    /**
     * Scoped to the host activity, so every fragment of that activity reads and changes the same
     * place and edit state.
     */
    private val viewModel: EditFavoriteActivityViewModel by activityViewModels()

    private val binding: EditFavoriteDataFragmentBinding by viewBinding()

    /**
     * Read lazily on first use; throws if the fragment was not made through newInstance, because
     * the argument is then missing.
     */
    private val requestKey: String by lazy {
        requireNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
    }

    /**
     * Registered as a property initializer, since the Activity Result API needs registration
     * before the fragment starts.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // エリア編集画面からの結果コード
        if (result.resultCode == 104) {
            // Only result code 104 is forwarded and other codes are ignored; a result without
            // extras makes requireNotNull throw.
            setFragmentResult(
                requestKey,
                requireNotNull(result.data?.extras)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than the fragment.
        viewModel.placeLiveData.observe(viewLifecycleOwner) { place ->
            binding.setFavoritePlace(place)
        }

        viewModel.saveEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.setSelected(enabled)
        }

        // 初期表示用のデータ設定
        binding.setFavoritePlace(viewModel.place)

        // Home and office places get no body tap: their background turns transparent and the icon
        // is hidden.
        if (viewModel.place.kind != FavoritePlaceKind.MY_HOME && viewModel.place.kind != FavoritePlaceKind.MY_OFFICE) {
            binding.bodyFrame.setOnClickListener {
                // In register mode a body tap goes back; in edit mode it switches the view model
                // to name input.
                if (viewModel.isRegisterMode) {
                    activity?.onBackPressed()
                } else {
                    viewModel.setEditType(EditFavoriteActivityViewModel.EditFavoriteType.INPUT_NAME)
                }
            }
        } else {
            activity?.apply {
                binding.bodyFrame.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                binding.iconView.setVisibleOrInvisible(false)
            }
        }

        // 保存ボタンクリックハンドラ
        binding.actionButton.setSafeClickListener { _, completion ->
            viewModel.saveFavorite({
                // The completion callback runs before the activity is finished.
                completion()
                activity?.finish()
            }, ::showDialog)
        }

        // お気に入り地点設定エリアクリックハンドラ
        binding.headerFrame.setOnClickListener {
            // In register mode tapping the header closes the screen; in edit mode it opens area
            // editing with the current place and its coordinate.
            if (viewModel.isRegisterMode) {
                activity?.finish()
            } else {
                activityResultLauncher.launch(
                    EditAreaActivity.createIntent(
                        requireContext(),
                        EditAreaActivity.EditAreaActivityInfo.Favorite(
                            viewModel.place,
                            viewModel.place.coordinate,
                            true
                        )
                    )
                )
            }
        }

        // 乗車地設定エリアクリックハンドラ
        binding.footerFrame.setOnClickListener {
            viewModel.setEditType(EditFavoriteActivityViewModel.EditFavoriteType.INPUT_PICKUP_LOCATION)
        }
    }

    /**
     * Does nothing for any API id other than adding or updating a favorite; a null saveEnabled
     * value counts as disabled.
     */
    fun updateSaveButtonState (apiId: ApiId) {
        if (apiId == ApiId.ADD_FAVORITE_LOCATION || apiId == ApiId.UPDATE_FAVORITE_LOCATION) {
            binding.actionButton.isEnabled = viewModel.saveEnabled.value ?: false
        }
    }

    private fun showDialog(throwable: Throwable) {
        SimpleDialogFragment.newBuilder(requireActivity())
                .setMessageRes(getErrorMessageId(throwable))
                .setPositiveButton(R.string.ok) {
                    // Pressing OK closes the activity only in edit mode; in register mode the
                    // screen stays open.
                    if (!viewModel.isRegisterMode) {
                        requireActivity().finish()
                    }
                }
                .build()
                .show(
                        requireActivity().supportFragmentManager,
                        TAG_EDIT_FAVORITE_EDIT_DATA_ERROR_DIALOG
                )
    }

    @StringRes
    private fun getErrorMessageId(throwable: Throwable): Int {
        // For a BaseSystemApiException, the error code's category is used as the resource id; an
        // IOException gives the network message, and anything else gives the general one.
        return when (throwable) {
            is BaseSystemApiException -> throwable.errorCode.category
            is IOException -> R.string.error_network
            else -> R.string.error_general
        }
    }

    companion object {
        private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
        private const val TAG_EDIT_FAVORITE_EDIT_DATA_ERROR_DIALOG = "TAG_EDIT_FAVORITE_EDIT_DATA_ERROR_DIALOG"

        /**
         * The only place that sets the request key argument, which requestKey needs.
         */
        fun newInstance(requestKey: String): Fragment {
            return EditFavoriteDataFragment().apply {
                arguments = bundleOf(
                        ARGS_REQUEST_KEY to requestKey
                )
            }
        }
    }
}
