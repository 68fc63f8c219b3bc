/*
 * Supplies a ViewPager2 with three pages (favorites, map and airport flat-rate destination),
 * indexed by ViewType ordinal. Location and dateTime decide how the map page opens, and the
 * optional area section id goes only to the airport page.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.AirportFlatRateDestinationFragment
import org.threeten.bp.ZonedDateTime

class EditAreaDestinationPagerAdapter constructor(
    fragment: Fragment,
    private val orderType: OrderType,
    private val location: LatLng?,
    private val dateTime: ZonedDateTime?,
    private val areaSectionId: AreaSectionId?,
) : FragmentStateAdapter(fragment) {

    /**
     * The page count follows this list, so adding a constant adds a page and reordering the
     * constants reorders the pages.
     */
    private val viewTypes = ViewType.values().toList()

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (ViewType.fromOrdinal(position)) {
            ViewType.FAVORITE -> FavoriteAreaFragment.create()
            ViewType.MAP -> {
                // The coordinate path needs both values. A null location or a null dateTime leads
                // to createWithoutCoordinate, whose second argument is true only when dateTime is
                // missing.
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
            ViewType.AIRPORT_FLAT_RATE_DESTINATION -> {
                // areaSectionId is passed on unchanged, including when it is null.
                AirportFlatRateDestinationFragment.newInstance(
                    orderType,
                    areaSectionId
                )
            }
        }
    }

    enum class ViewType {
        FAVORITE,
        MAP,
        AIRPORT_FLAT_RATE_DESTINATION;

        companion object {
            fun fromOrdinal(ordinal: Int): ViewType = values()[ordinal]
        }
    }
}
