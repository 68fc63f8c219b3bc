/*
 * Maps a touch to the row under it for the selection library, taking the key from the enum by
 * adapter position, as the adapter does.
 */
package settinglist

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/** The ride share setting's row under a touch, keyed as RideShareSettingKeyProvider keys it. */
class RideShareSettingDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<RideShareSettingItem>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<RideShareSettingItem>? {
        // A touch between or outside rows finds no child, so no details are returned.
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(child)
        // A child being laid out or removed has no adapter position and cannot index values().
        if (position == RecyclerView.NO_POSITION) return null
        return object : ItemDetails<RideShareSettingItem>() {
            override fun getPosition(): Int = position
            override fun getSelectionKey(): RideShareSettingItem = RideShareSettingItem.values()[position]
        }
    }
}
