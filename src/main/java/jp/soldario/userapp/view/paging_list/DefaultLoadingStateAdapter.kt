package jp.soldario.userapp.view.paging_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.R

/**
 * The paged lists' footer: while a page loads it shows one progress row (recycler_progress).
 */
class DefaultLoadingStateAdapter : LoadingStateAdapter() {
  override fun createLoadStateViewHolder(
    parent: ViewGroup,
    loadState: LoadingState,
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_progress, parent, false)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun bindLoadStateViewHolder(
    holder: RecyclerView.ViewHolder,
    loadState: LoadingState,
  ) = Unit
}
