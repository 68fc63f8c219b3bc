/*
 * Turns a touch into the position key the time-select selection uses; a touch on no row yields
 * null.
 */
package timeslot

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * The row under a touch, keyed by its position as ReserveOrderTimeSelectKeyProvider keys it.
 */
class ReserveOrderTimeSelectDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        // The child's current adapter position serves both as its position and as its selection
        // key.
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(child)
        return object : ItemDetails<Long>() {
            override fun getPosition(): Int = position
            override fun getSelectionKey(): Long = position.toLong()
        }
    }
}
