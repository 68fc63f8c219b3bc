/*
 * Converts list positions to coupon history ids and back for the selection library. It reads the
 * RecyclerView's adapter on every call. With no CouponListAdapter attached, getKey gives null and
 * getPosition gives NO_POSITION.
 */
package app.ui.payment

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.view.payment.CouponListAdapter

/**
 * Keys the coupon list's rows as CouponListAdapter selects them: by each coupon's history id.
 */
class CouponKeyProvider(private val recyclerView: RecyclerView) :
    ItemKeyProvider<CouponHistoryId>(SCOPE_MAPPED) {

    override fun getKey(position: Int): CouponHistoryId? {
        val adapter = recyclerView.adapter as? CouponListAdapter ?: return null
        return adapter.itemAt(position).id
    }

    override fun getPosition(key: CouponHistoryId): Int {
        val adapter = recyclerView.adapter as? CouponListAdapter ?: return RecyclerView.NO_POSITION
        // Scans the rows in order and returns the first match, so a duplicated id resolves to its
        // lowest position.
        return (0 until adapter.itemCount).firstOrNull { adapter.itemAt(it).id == key }
            ?: RecyclerView.NO_POSITION
    }
}
