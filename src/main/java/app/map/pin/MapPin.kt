/*
 * Models each marker drawn on the map as an immutable value with a position, plus small capability
 * interfaces for anchor, sized icon, z-index, rotation and scale. A renderer can test a pin
 * against these interfaces to decide how to place and draw it. Most pins fix their anchor, size
 * and z-index as constants. A few derive them from constructor data such as view visibility, a
 * kind code, selection state or the number of routes. Car markers also carry an id and animation
 * settings for moving markers, and every type has a companion object that extension functions can
 * be attached to.
 */
package app.map.pin

import android.graphics.Bitmap
import android.view.View
import app.booking.CompanyRadio
import app.di2.ResourceIds2
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.CarAnimationType
import jp.soldario.userapp.domain.model.VtsId
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import org.threeten.bp.Duration

sealed interface MapPin {
    val position: LatLng

    /**
     * Declares the same rotation property as Rotatable but is a separate type; only CarMarker
     * extends it here.
     */
    interface Tilted {
        val rotation: Float
    }

    /**
     * Implemented here only by SuggestedPlace.
     */
    interface Rotatable {
        val rotation: Float
    }

    /**
     * Anchors here range from 0.5 up to 3.9125 on the x axis, while y stays at 0.5 for every pin
     * that has one.
     */
    interface Anchor {
        val anchorX: Float
        val anchorY: Float
    }

    interface Scaled {
        @Suppress("unused")
        val scaleX: Float

        @Suppress("unused")
        val scaleY: Float
    }

    /**
     * Spot, departure and departure-info pins use 100, car markers 98 and favorite places 10.
     */
    interface Weighted {
        val zIndex: Float
    }

    /**
     * Width and height are given as plain floats beside the resource id, so a renderer need not
     * measure the drawable.
     */
    interface Icon2 {
        val iconResId: Int
        val iconWidth: Float
        val iconHeight: Float
    }

    data class Departure(
        override val iconResId: Int,
        override val position: LatLng
    ) : MapPin, Anchor, Icon2, Weighted {

        /**
         * Destination uses the same anchor and icon size.
         */
        override val anchorX: Float = 0.925f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 40f
        override val iconHeight: Float = 24f
        override val zIndex: Float = 100f

        companion object;
    }

    data class DeparturePinInfo(
        override val position: LatLng,
        val upperBackgroundRes: Int,
        val upperText: String,
        val lowerVisibility: Int,
        val fareInfo: String,
        val fareInfoTextColor: Int,
        val additionalInfo: String,
        val applyCouponVisibility: Int
    ) : MapPin, Anchor, Weighted {

        /**
         * Only View.VISIBLE selects 1.503; INVISIBLE, GONE or any other value falls to 2.125, the
         * same value OnlyRideShare uses.
         */
        override val anchorX: Float = if (lowerVisibility == View.VISIBLE) {
            1.503f
        } else {
            2.125f
        }
        override val anchorY: Float = 0.5f
        override val zIndex: Float = 100f

        companion object;
    }

    data class FavoritePlace(
        override val position: LatLng,
        val kind: Int
    ) : MapPin, Anchor, Icon2, Weighted {

        /**
         * Computed on every read, so it always matches kind: 0 and 1 pick their own icons, and any
         * other value, negatives included, gets the default icon.
         */
        override val iconResId: Int
            get() = when (kind) {
                0 -> ResourceIds2.iconFavoritePrimary
                1 -> ResourceIds2.iconFavoriteSecondary
                else -> ResourceIds2.iconFavoriteDefault
            }

        override val anchorX: Float = 0.5f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 48f
        override val iconHeight: Float = 48f
        override val zIndex: Float = 10f

        companion object;
    }

    /**
     * Has no members of its own, so each subclass must still supply every CarMarker property.
     */
    abstract class CarMarkerBase : CarMarker

    /**
     * Subtypes may vary only anchorX, because the y anchor and z-index are final here.
     */
    sealed class SpotMarker : MapPin, Anchor, Weighted {
        final override val anchorY: Float = 0.5f
        final override val zIndex: Float = 100f

        data class OnlyRideShare(
            override val position: LatLng
        ) : SpotMarker() {
            override val anchorX: Float = 2.125f
        }

        data class Route(
            override val position: LatLng,
            val v: Float,
            val routeInfo: List<RouteInfo>,
            val routeData: RouteData,
        ) : SpotMarker() {

            /**
             * Returns the value that create worked out, so equal inputs give equal anchors.
             */
            override val anchorX: Float
                get() = v

            companion object {
                // The anchor follows the height of the pin's layout
                fun create(
                    position: LatLng,
                    type: Int,
                    routeInfo: List<RouteInfo>,
                    routeData: RouteData,
                    isExpanded: Boolean
                ): Route {
                    // An empty list gives null, which is treated as a fare that is not normal.
                    val firstRouteInfo = routeInfo.firstOrNull()
                    // A normal fare on the first route wins over type and expansion: it always
                    // gives 1.964.
                    val v = if (firstRouteInfo?.fareType?.isNormal == true) {
                        1.964f
                    } else if (type == 1) {
                        if (!isExpanded) 2.0125f else 2.9125f
                    } else if (routeInfo.size != 1 || !isExpanded) {
                        if (routeInfo.size == 1) {
                            2.0125f
                        } else {
                            if (isExpanded) 3.9125f else 3.0125f
                        }
                    } else {
                        // Reached only by a single route that is expanded.
                        2.9125f
                    }
                    return Route(
                        position = position,
                        v = v,
                        routeInfo = routeInfo,
                        routeData = routeData
                    )
                }
            }
        }

        companion object;
    }

    data class RoutePoint(
        override val position: LatLng
    ) : MapPin, Anchor, Icon2 {

        override val iconResId: Int = ResourceIds2.iconRoutePoint
        override val anchorX: Float = 0.5f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 24f
        override val iconHeight: Float = 24f

        companion object;
    }

    data class SuggestedPlace(
        override val position: LatLng
    ) : MapPin, Anchor, Scaled, Icon2, Rotatable {

        override val iconResId: Int = ResourceIds2.iconSuggestedPlace
        /**
         * Both scales are marked unused, so they may have no effect on drawing.
         */
        override val scaleX: Float = 0.5f
        override val scaleY: Float = 3f
        override val anchorX: Float = 0.5f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 48f
        override val iconHeight: Float = 48f
        override val rotation: Float = 0.5f

        companion object;
    }

    /**
     * Carries its own pixel size instead of Icon2, so its drawn size comes from the caller.
     */
    data class Filter(
        override val position: LatLng,
        val width: Int,
        val height: Int
    ) : MapPin, Anchor {

        override val anchorX: Float = 0.5f
        override val anchorY: Float = 0.5f

        companion object;
    }

    data class Destination(
        override val position: LatLng
    ) : MapPin, Anchor, Icon2 {

        override val iconResId: Int = ResourceIds2.iconDestination
        override val anchorX: Float = 0.925f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 40f
        override val iconHeight: Float = 24f

        companion object;
    }

    data class TollRoadIc(
        override val position: LatLng
    ) : MapPin, Anchor, Icon2 {

        override val iconResId: Int = ResourceIds2.iconTollRoadIc
        override val anchorX: Float = 0.5f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 24f
        override val iconHeight: Float = 24f

        companion object;
    }

    /**
     * Combines position, rotation and z-index with the id and timing a renderer needs to animate a
     * car between positions.
     */
    sealed interface CarMarker : MapPin, Tilted, Weighted {
        val carId: CompanyRadio
        val animationDuration: Duration
        val animationType: CarAnimationType
    }

    data class NormalCar(
        override val carId: CompanyRadio,
        val type: CarTypeCode,
        override val animationDuration: Duration,
        override val position: LatLng,
        override val rotation: Float,
        val iconResId: Int,
    ) : CarMarker {

        /**
         * A getter rather than a stored field, so it is excluded from equals and copy. It always
         * returns 98, which keeps cars below the 100 pins.
         */
        override val zIndex: Float
            get() = 98f

        /**
         * Fixed here, while WrappingCar takes its animation type from the caller and supplies a
         * bitmap instead of a resource id.
         */
        override val animationType: CarAnimationType
            get() = CarAnimationType.Normal

        companion object;
    }

    data class WrappingCar(
        override val carId: CompanyRadio,
        val type: CarTypeCode,
        override val animationDuration: Duration,
        override val animationType: CarAnimationType,
        override val position: LatLng,
        override val rotation: Float,
        val carBitmap: Bitmap
    ) : CarMarker {

        override val zIndex: Float
            get() = 98f

        companion object;
    }

    sealed interface VtsSpot : MapPin, Anchor, Icon2;

    data class VtsSingleSpot(
        val vtsId: VtsId,
        val isSelected: Boolean,
        override val position: LatLng
    ) : VtsSpot {
        /**
         * Re-evaluated on each read, so a copy with isSelected flipped switches the icon with no
         * other change.
         */
        override val iconResId: Int
            get() = if (isSelected) {
                ResourceIds2.iconVtsSpotSelected
            } else {
                ResourceIds2.iconVtsSpotDeselected
            }
        override val anchorX: Float = 1f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 46f
        override val iconHeight: Float = 44f

        companion object;
    }

    data class VtsFilteredSpot(
        val vtsId: VtsId,
        val isSelected: Boolean,
        override val position: LatLng,
        val selectedIconResId: Int,
        val deSelectedIconResId: Int
    ) : VtsSpot {
        /**
         * Picks between the two caller-supplied resources instead of fixed ones.
         */
        override val iconResId: Int
            get() = if (isSelected) {
                selectedIconResId
            } else {
                deSelectedIconResId
            }
        override val anchorX: Float = 1f
        override val anchorY: Float = 0.5f
        override val iconWidth: Float = 42f
        /**
         * Taller than the single spot's 44 and with a different width.
         */
        override val iconHeight: Float = 80f

        companion object;
    }
}
