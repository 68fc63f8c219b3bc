/*
 * Lets the user edit a favorite place's name on a screen whose state lives in an activity-scoped
 * EditFavoriteActivityViewModel, which is shared with sibling fragments. onViewCreated binds that
 * view model, fills the input with the place's current localized name and wires up the clicks.
 * Saving either hands the name back to the view model's flow or, for a stored place, persists it
 * and maps any failure to an error dialog.
 */
package jp.soldario.userapp.view.favorite

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import app.favorite.inject.EditFavoriteNameFragmentBase
import java.io.IOException
import jp.soldario.userapp.R
import app.databinding.EditFavoriteBindingImpl as EditFavoriteNameFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.favorite.EditFavoriteActivityViewModel
import viewbinding.viewBinding

class EditFavoriteNameFragment : EditFavoriteNameFragmentBase(R.layout.edit_favorite_name_fragment) {
    /**
     * activityViewModels makes this instance, with its place, nameText and edit type, the same one
     * the hosting activity and other fragments use.
     */
    private val viewModel: EditFavoriteActivityViewModel by activityViewModels()
    private val binding: EditFavoriteNameFragmentBinding by viewBinding()

    private fun initNameView() {
        binding.nameInput.setText(viewModel
            .place
            .name
            .getLocalizedInContext(requireContext()))

        // This runs after setText, so the prefilled name was set before the filter with limit 10
        // was installed.
        binding.nameInput.setEmojiAndLengthFilter(10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        initNameView()
        initClick()
    }

    private fun initClick() {
        binding.container.setOnClickListener {
            // Tapping the background clears the view model's nameText to an empty string instead
            // of clearing the input view itself.
            viewModel.nameText.value = ""
        }

        binding.saveButton.setOnClickListener {
            viewModel.applyNameInput()
            // With id 0, this fragment never calls saveFavorite; the name stays in the view
            // model.
            if (viewModel.place.id.rawValue == 0) {
                // お気に入り登録画面
                if (viewModel.isRegisterMode) {
                    viewModel.setEditType(EditFavoriteActivityViewModel.EditFavoriteType.INPUT_DATA)
                }
                // お気に入り編集画面
                else {
                    activity?.onBackPressed()
                }
            } else {
                // For a stored place, back navigation happens only on success, and any failure is
                // passed to showDialog.
                viewModel.saveFavorite({
                    activity?.onBackPressed()
                }, ::showDialog)
            }
        }
    }

    private fun showDialog(e: Throwable) {
        SimpleDialogFragment.newBuilder(requireActivity())
            .setMessageRes(getErrorMessageId(e))
            .setPositiveButton(R.string.ok) {
                // OK finishes the whole activity, so a failed save ends the edit flow instead of
                // returning to this fragment.
                requireActivity().finish()
            }
            .build()
            .show(requireActivity().supportFragmentManager, "TAG_EDIT_FAVORITE_EDIT_NAME_ERROR_DIALOG")
    }

    @StringRes
    private fun getErrorMessageId(e: Throwable): Int {
        return when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is IOException -> R.string.error_dialog_hint_11
            else -> R.string.error_dialog_hint_12
        }
    }

    companion object
}
