/*
 * Renders the route label for a set of spot markers as one to three bitmap icons and records each
 * bitmap's size against its marker. createIcons clears the shared size map, builds a
 * RouteLabelInfo from the route and ride-share markers, lays out a data-bound view and draws
 * selected child views to bitmaps. It then caches each size before wrapping the bitmaps as marker
 * icons, and iconsFlow exposes the sizes as a StateFlow.
 */
package jp.soldario.userapp.domain.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.drawToBitmap
import app.binding.adapter.isJapaneseLocale
import app.databinding.ReceiptDetailBinding
import app.di2.ResourceIds2
import app.map.pin.MapPin
import app.map.pin.MarkerDataList
import app.map.pin.RouteInfo2
import app.map.style.RouteLabelInfo
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import jp.soldario.userapp.util.extentions.ensureLaidOut
import jp.soldario.userapp.util.extentions.visibilityOrGone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RouteLabelMarkerIconFactory(
    private val context: Context,
): MarkerIconFactory {

    // -- private --

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    // [iconsFlow] will emit a map with the specified marker data if icons of that
    // marker data have been generated.
    private val mutableIcons =
        MutableStateFlow<Map<MapPin.SpotMarker, Size>>(emptyMap())

    private val icons =
        mutableIcons.asStateFlow()

    // -- implement methods --

    override fun iconsFlow(): StateFlow<Map<MapPin.SpotMarker, Size>> =
        icons

    override fun createIcons(dataList: MarkerDataList): List<BitmapDescriptor> {

        // [mutableIcons] will emit an empty map even if the actual icons remain unchanged.
        do {
            // Compare-and-set retry so a concurrent cacheBitmap write is not lost to a stale read;
            // if the map is already empty, StateFlow sees an equal value and emits nothing.
            val oldIcons =
                mutableIcons.value
        } while(!mutableIcons.compareAndSet(oldIcons, emptyMap()))

        val spotMarkers =
            dataList.mapNotNull { data ->
                if(data is MapPin.SpotMarker) {
                    data
                } else {
                    null
                }
            }

        // The index is the marker's position among all spot markers.
        val routeInfoList =
            spotMarkers
                .mapIndexedNotNull { index, marker ->
                    (marker as? MapPin.SpotMarker.Route)?.let { routeMarker ->
                        RouteInfo2.createFromRoute(routeMarker.routeInfo, index, context.isJapaneseLocale)
                    }
                }

        val containsOnlyRideShare =
            spotMarkers.any { marker -> marker is MapPin.SpotMarker.OnlyRideShare }

        // routeInfoList[0] needs at least one Route marker, otherwise IndexOutOfBoundsException is
        // thrown. Example: two Route markers and no OnlyRideShare set route2 and choose the plain
        // footer and title; one Route marker alone chooses the single-route footer.
        val routeLabelInfo =
            RouteLabelInfo(
                routeInfoList[0],
                routeInfoList.getOrNull(1),
                visibilityOrGone(containsOnlyRideShare),
                if (containsOnlyRideShare.not() && routeInfoList.getOrNull(1) == null) {
                    ResourceIds2.routeLabelFooterSingleRoute
                } else {
                    ResourceIds2.routeLabelFooter
                },
                if (containsOnlyRideShare) {
                    ResourceIds2.routeLabelTitleOnlyRideShare
                } else {
                    ResourceIds2.routeLabelTitle
                }
            )

        val binding = ReceiptDetailBinding.inflate(layoutInflater).apply {
            viewModel = routeLabelInfo
            executePendingBindings()
        }

        // drawToBitmap needs views that have been measured and laid out, so layout must run first.
        binding.root.ensureLaidOut()

        val mapBitmaps = mutableListOf<Bitmap>().apply {

            // Bitmaps go in a fixed order: the first route view, then the second route item if
            // route2 exists, then the title if a ride-share marker is present.
            add(
                if (routeLabelInfo.route1NoBadgeVisibility == View.VISIBLE)
                    binding.footerText.drawToBitmap()
                else
                    binding.container.drawToBitmap()
            )

            if (routeLabelInfo.route2 != null)
                add(binding.itemContainer.drawToBitmap())

            if (containsOnlyRideShare)
                add(binding.titleText.drawToBitmap())
        }

        // Bitmap i is cached for spot marker i, so this order must match the marker order; with
        // two Route markers, each bitmap goes to its own route.
        mapBitmaps.forEachIndexed { index, bitmap ->
            cacheBitmap(bitmap = bitmap, marker = spotMarkers[index])
        }

        return mapBitmaps.map(BitmapDescriptorFactory::fromBitmap)
    }

    /**
     * A single pin takes the same path, so it must be a Route marker, and the call also clears
     * sizes cached for earlier markers.
     */
    override fun createIcon(data: MapPin): BitmapDescriptor =
        createIcons(MarkerDataList(listOf(data))).first()

    fun cacheBitmap(bitmap: Bitmap, marker: MapPin.SpotMarker) {

        val bitmapDrawable = BitmapDrawable(context.resources, bitmap)

        val size =
            Size(bitmapDrawable.intrinsicWidth, bitmapDrawable.intrinsicHeight)

        // Retries until the map it read is still current; an existing entry for the same marker is
        // replaced.
        do {
            val oldIcons =
                mutableIcons.value

            val newIcons =
                oldIcons + (marker to size)
        } while (!mutableIcons.compareAndSet(oldIcons, newIcons))
    }
}
