/*
 * Describes one screen state as an immutable data class: a filter flag, progress and
 * current-location visibilities held as View constants, plus an ErrorLabel variant and a
 * SpotLayout variant. Each variant fixes its own texts, icon and visibilities, so a caller
 * switches what is shown by picking a variant rather than setting visibilities.
 * filterButtonVisibility is computed from the flag and the chosen layout on every read.
 */
package vts

import android.view.View
import jp.soldario.userapp.domain.model.ui.Icon2 as Icon
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.R

/**
 * With every default in place, the filter button and progress are hidden, no error label shows,
 * the spot layout is SpotLayoutDefault and the current-location button is visible.
 */
data class VtsUiState(
    val canShowFilterButton: Boolean = false,

    val progressVisibility: Int = View.GONE,

    val errorLabel: ErrorLabel = ErrorLabel.ErrorLabelHidden,

    val spotLayout: SpotLayout = SpotLayout.SpotLayoutDefault,

    val currentLocationButtonVisibility: Int = View.VISIBLE,
) {

    /**
     * The combined condition goes to visibilityOrGone. It holds only when the flag is true and the
     * layout equals the SpotLayoutDefault object, so a DistanceShort layout, for example, hides
     * the button even when canShowFilterButton is true.
     */
    val filterButtonVisibility: Int
        get() = visibilityOrGone(canShowFilterButton &&
                spotLayout == SpotLayout.SpotLayoutDefault
                )

    /**
     * ErrorLabelNone shows both text and icon, Error shows only its icon, and ErrorLabelHidden
     * hides both, with an empty text and an icon built from a null drawable.
     */
    sealed interface ErrorLabel {

        val text: Text
        val icon: Icon
        val textVisibility: Int
        val iconVisibility: Int

        object ErrorLabelNone : ErrorLabel {
            override val text: Text = Text.factory.fromResource(R.string.vts_error_label_none)
            override val icon: Icon = Icon.createResIcon(R.drawable.ic_vts_error_label_none)

            override val textVisibility: Int = View.VISIBLE
            override val iconVisibility: Int = View.VISIBLE
        }

        // Only text is a constructor property, so two Error values with equal text compare equal;
        // the icon and visibilities are the same for every instance.
        data class Error(
            override val text: Text
        ) : ErrorLabel {
            override val icon: Icon = Icon.createResIcon(R.drawable.ic_vts_error)

            override val textVisibility: Int = View.GONE
            override val iconVisibility: Int = View.VISIBLE
        }

        object ErrorLabelHidden : ErrorLabel {
            override val text: Text = Text.factory.empty()
            override val icon: Icon = Icon.createDrawableIcon(null)

            override val textVisibility: Int = View.GONE
            override val iconVisibility: Int = View.GONE
        }
    }

    // Texts and view visibilities of the spot information area.
    sealed interface SpotLayout {
        val text: Text
        val walkingTimeVisibility: Int
        val textVisibility: Int
        val iconVisibility: Int

        /**
         * Across all the layouts, this is VISIBLE only for NormalUser.
         */
        val fourthVisibility: Int

        val secondText: Text
        val thirdText: Text
        val fourthText: Text
        val fifthText: Text


        /**
         * Every text is empty and every visibility is GONE. This is the only layout under which
         * filterButtonVisibility can be visible.
         */
        object SpotLayoutDefault : SpotLayout {
            override val text: Text = Text.factory.empty()
            override val walkingTimeVisibility: Int = View.GONE
            override val textVisibility: Int = View.GONE
            override val iconVisibility: Int = View.GONE
            override val fourthVisibility: Int = View.GONE
            override val secondText: Text = Text.factory.empty()
            override val thirdText: Text = Text.factory.empty()
            override val fourthText: Text = Text.factory.empty()
            override val fifthText: Text = Text.factory.empty()
        }

        /**
         * textVisibility and iconVisibility read private vars that start as VISIBLE and are never
         * reassigned in this class, so both stay VISIBLE for DistanceShort and DistanceLong.
         */
        sealed class SpotLayoutBase : SpotLayout {

            override val textVisibility: Int
                get() = secondVisibilityOverride
            override val iconVisibility: Int
                get() = firstVisibilityOverride
            override val fourthVisibility: Int = View.GONE
            private var firstVisibilityOverride = View.VISIBLE
            private var secondVisibilityOverride = View.VISIBLE


            /**
             * Maps its texts onto the shared slots: update time goes to second, transit interval
             * to third, address to fourth, walking distance to fifth, and walking minutes to text.
             * Walking time is always VISIBLE.
             */
            data class DistanceShort(
                val transitIntervalText: Text,
                val updateDateTimeText: Text,
                val walkingRouteDistanceText: Text,
                val walkingRouteMinuteText: Text,
                val addressText: Text,
            ) : SpotLayoutBase() {
                override val secondText: Text
                    get() = updateDateTimeText
                override val thirdText: Text
                    get() = transitIntervalText
                override val fourthText: Text
                    get() = addressText
                override val fifthText: Text
                    get() = walkingRouteDistanceText
                override val text: Text
                    get() = walkingRouteMinuteText
                override val walkingTimeVisibility: Int
                    get() = visibilityOverride
                private var visibilityOverride
                        = View.VISIBLE
            }

            /**
             * Fills second, third and fourth in the same way as DistanceShort but takes no walking
             * texts.
             */
            data class DistanceLong(
                val transitIntervalText: Text,
                val updateDateTimeText: Text,
                val addressText: Text,
            ) : SpotLayoutBase() {
                override val secondText: Text
                    get() = updateDateTimeText
                override val thirdText: Text
                    get() = transitIntervalText
                override val fourthText: Text
                    get() = addressText
                override val fifthText: Text
                    get() = walkingRouteText


                /**
                 * No walking time is given for long distances: text is empty and walkingTimeVisibility is GONE,
                 * while fifthText shows a fixed resource string instead of a distance.
                 */
                override val text: Text
                    get() = walkingTimeText
                override val walkingTimeVisibility: Int
                    get() = walkingRouteVisibility
                /**
                 * These fixed values are set in the class body rather than the constructor, so
                 * equals and hashCode compare only the three constructor texts.
                 */
                private val walkingRouteVisibility
                        = View.GONE
                private val walkingTimeText
                        = Text.factory.empty()


                private val walkingRouteText
                        = Text.factory.fromResource(R.string.vts_distance_long_walking_route)
            }
        }

        /**
         * Shows the address row and icon but no walking time. The third slot is a fixed resource
         * string, and text and fifthText stay empty.
         */
        data class NormalUser(
            val updateDateTimeText: Text,
            val addressText: Text,
        ) : SpotLayout {
            override val fourthVisibility: Int = View.VISIBLE
            override val secondText: Text
                get() = updateDateTimeText
            override val thirdText: Text =
                    Text.factory.fromResource(R.string.vts_normal_user_transit_interval)
            override val fourthText: Text
                    get() = addressText


            override val text: Text = Text.factory.empty()
            override val walkingTimeVisibility =
                    View.GONE
            override val textVisibility =
                    View.GONE
            override val iconVisibility =
                    View.VISIBLE
            override val fifthText: Text = Text.factory.empty()
        }
    }
}
