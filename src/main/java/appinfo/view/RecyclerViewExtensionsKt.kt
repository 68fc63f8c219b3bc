/*
 * Extension functions for a RecyclerView whose adapter is an AppInfoListAdapter; setItemAction and
 * submitUiModels cast the adapter to that type, so the adapter must be set first, or the cast
 * fails at runtime.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package appinfo.view

import androidx.recyclerview.widget.RecyclerView
import app.appinfo.AppInfoListAdapter
import jp.soldario.userapp.view.appinfo.ui_model.AppInfoListUiModel

/**
 * [RecyclerView]のアクションを設定します。
 *
 * @param action アクション。
 */
fun RecyclerView.setItemAction(action: (Any) -> Unit) {
    (this.adapter as AppInfoListAdapter).setAction(action)
}

/**
 * [RecyclerView.ItemDecoration]を[RecyclerView]に設定します。
 *
 * @param itemDecoration [RecyclerView.ItemDecoration]。
 */
fun RecyclerView.addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) =
    this.addItemDecoration(itemDecoration)

/**
 * Uiモデルの[List]を[RecyclerView]に渡します。
 *
 * @param uiModels Uiモデルの[List]。
 */
fun RecyclerView.submitUiModels(uiModels: List<AppInfoListUiModel>) {
    // Called on every submission, before the list reaches the adapter; it tells the RecyclerView
    // that adapter changes never alter its own size, so it can skip a full layout pass for each
    // change.
    this.setHasFixedSize(true)
    (this.adapter as AppInfoListAdapter).submitList(uiModels)
}
