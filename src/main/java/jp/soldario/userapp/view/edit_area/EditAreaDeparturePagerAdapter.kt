/*
 * Supplies a ViewPager2 with one page per ViewType constant, so the page at each position is the
 * constant with that ordinal. The map page gets the order type and, when both are known, the start
 * coordinate and time.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.state.OrderType
import org.threeten.bp.ZonedDateTime

class EditAreaDeparturePagerAdapter constructor(
    fragment: Fragment,
    private val orderType: OrderType,
    private val location: LatLng?,
    private val dateTime: ZonedDateTime?
) : FragmentStateAdapter(fragment) {

    private val viewTypes = ViewType.values().toList()

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (ViewType.fromOrdinal(position)) {
            ViewType.FAVORITE -> FavoriteAreaFragment.create()
            ViewType.MAP -> {
                // The coordinate is passed only when location and dateTime are both set. For
                // example, a location with a null dateTime drops through the inner let to
                // createWithoutCoordinate(orderType, true).
                location?.let { loc ->
                    dateTime?.let { dt ->
                        SearchMapPointFragment.createWithCoordinate(
                            orderType,
                            loc,
                            dt
                        )
                    }
                        ?: SearchMapPointFragment.createWithoutCoordinate(
                            orderType,
                            dateTime == null
                        )
                } ?: SearchMapPointFragment.createWithoutCoordinate(orderType, dateTime == null)
            }
        }
    }

    enum class ViewType {
        FAVORITE,
        MAP;

        companion object {
            /**
             * Indexing values() throws for an ordinal outside the constants. getItemCount keeps
             * every pager position within range.
             */
            fun fromOrdinal(ordinal: Int): ViewType = values()[ordinal]
        }
    }
}
