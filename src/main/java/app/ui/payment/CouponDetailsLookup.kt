/*
 * Finds the coupon row under a touch point for RecyclerView selection. It reports that row's
 * adapter position and the coupon's history id as the selection key. It returns null when the
 * touch misses every row or when the adapter is not a CouponListAdapter.
 */
package app.ui.payment

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.view.payment.CouponListAdapter

/**
 * The coupon row under a touch, keyed as CouponKeyProvider keys it.
 */
class CouponDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<CouponHistoryId>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<CouponHistoryId>? {
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val adapter = recyclerView.adapter as? CouponListAdapter ?: return null
        val position = recyclerView.getChildAdapterPosition(child)
        // A view that is being removed or is not yet bound has no adapter position, so the touch
        // selects nothing.
        if (position == RecyclerView.NO_POSITION) return null
        val key = adapter.itemAt(position).id
        return object : ItemDetails<CouponHistoryId>() {
            override fun getPosition(): Int = position
            override fun getSelectionKey(): CouponHistoryId = key
        }
    }
}
