/*
 * Shows selection items in a RecyclerView, binding each item's icon URL and selected flag to a
 * two-icon layout and reporting clicks through uiAction. Submitted lists are diffed by contentId
 * for identity and by equality for contents. Every row uses view type 0, and uiAction must be
 * assigned before any row is clicked.
 */
package miveria.dialog.ui

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoIconsBinding
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.ui.ImageBinding
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.view.top.dialog.ui_model.MiveRiaSelectionDialogListItem

internal class MiveRiaSelectionDialogAdapter :
  ListAdapter<MiveRiaSelectionDialogListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MiveRiaSelectionDialogListItem>() {
      /**
       * Items with the same contentId count as the same row, so DiffUtil updates or moves that row
       * instead of removing and reinserting it.
       */
      override fun areItemsTheSame(
        oldItem: MiveRiaSelectionDialogListItem,
        newItem: MiveRiaSelectionDialogListItem
      ): Boolean = oldItem.contentId == newItem.contentId

      override fun areContentsTheSame(
        oldItem: MiveRiaSelectionDialogListItem,
        newItem: MiveRiaSelectionDialogListItem
      ): Boolean = oldItem == newItem
    }
  ) {
  sealed interface DialogAction {
    data class OnItemClick(val contentId: WrappingCarContentId) : DialogAction
  }

  // This is the only view type, and onCreateViewHolder throws for any other value.
  override fun getItemViewType(position: Int): Int {
    return 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    @Suppress("UNNECESSARY_IS_CHECK")
    when (holder) {
      is MiveRiaViewHolder -> {
        bindItem(holder, position)
      }
    }
  }

  private fun bindItem(holder: MiveRiaViewHolder, position: Int) {
    val item = getItem(position)
    val binding = holder.binding as TwoIconsBinding
    ImageBinding.loadImage(
      binding.leftIcon,
      ImageSource.Uri(
        Uri.parse(item.iconUrl)
      )
    )
    binding.root.isSelected = item.isSelected
    binding.executePendingBindings()
    // The lambda captures this item, so a click reports the contentId bound at that time.
    binding.root.setOnClickListener {
      uiAction(DialogAction.OnItemClick(item.contentId))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> MiveRiaViewHolder(parent)
      else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
    }
  }

  lateinit var uiAction: (DialogAction) -> Unit
}
