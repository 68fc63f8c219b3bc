/*
 * Shows one loading row at position 0 while loadState is LOADING and no rows when it is LOADED.
 * Setting loadState tells RecyclerView that this row was inserted or removed, and subclasses build
 * and bind the row from the current state.
 */
package jp.soldario.userapp.view.paging_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// TODO: Reloading view isn't support yet.
abstract class LoadingStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  enum class LoadingState {
    LOADING, LOADED,
  }

  open var loadState: LoadingState = LoadingState.LOADED
    set(value) {
      // Setting the same state again returns early, so the row is never reported as inserted or
      // removed twice.
      if (field == value) return
      when (value) {
        LoadingState.LOADING -> {
          notifyItemInserted(0)
        }
        LoadingState.LOADED -> {
          notifyItemRemoved(0)
        }
      }
      field = value
    }

  abstract fun createLoadStateViewHolder(
    parent: ViewGroup,
    loadState: LoadingState,
  ): RecyclerView.ViewHolder

  abstract fun bindLoadStateViewHolder(
    holder: RecyclerView.ViewHolder,
    loadState: LoadingState,
  )

  override fun getItemCount(): Int = when (loadState) {
    LoadingState.LOADING -> 1
    LoadingState.LOADED -> 0
  }

  /**
   * There is only one view type, so every holder comes from createLoadStateViewHolder using the
   * current loadState.
   */
  final override fun getItemViewType(position: Int): Int = 0

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createLoadStateViewHolder(parent, loadState)
  }

  final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bindLoadStateViewHolder(holder, loadState)
  }
}
