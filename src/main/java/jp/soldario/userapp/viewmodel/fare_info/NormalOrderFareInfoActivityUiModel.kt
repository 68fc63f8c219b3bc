/*
 * Holds the screen state for choosing between meter, predetermined and automatic fare types, and
 * every field has a default so an empty instance is valid. Each fare type's price area is a small
 * interface with one implementation per state, and each implementation answers the view's
 * questions about text, visibility and color. Depending on the member, the Int results are either
 * View visibility constants or ColorIds color values. Visibilities derived from constructor
 * arguments are stored at construction.
 */
package jp.soldario.userapp.viewmodel.fare_info

import android.view.View
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.core.StringResources
import app.di2.ColorIds
import app.di2.ResourceIds

data class NormalOrderFareInfoActivityUiModel(
    val toolbarTitle: String = "",
    val isMeterEnabled: Boolean = false,
    val isMeterSelected: Boolean = false,
    val meterPrice: MeterPriceUiModel = MeterPriceUiModel.MeterPriceEmpty,
    val isPredeterminedEnabled: Boolean = false,
    val isPredeterminedSelected: Boolean = false,
    val predeterminedPrice: PredeterminedPriceUiModel = PredeterminedPriceUiModel.PredeterminedPriceEmpty,
    val fareTypeAuto: AutoFareTypeUiModel = AutoFareTypeUiModel.AutoFareTypeHidden,
    val fareInfo: String = "",
    val detailPrice: String = "",
    val detailPickUpFee: Text = Text.factory.empty(),
    val distancedDiscountHelp: String? = null,
    val discountHelp: String = "",
    val needToAgreePredetermined: Boolean = true,
) {

    /**
     * These are stored rather than computed on access. Because data class copy() runs the primary
     * constructor, they are recalculated on every copy, but they take no part in equals or
     * toString.
     */
    val meterVisibility = visibilityOrGone(isMeterEnabled)
    val predeterminedVisibility = visibilityOrGone(isPredeterminedEnabled)
    /**
     * Only null hides the help; an empty string "" is non-null and still gives View.VISIBLE.
     */
    val distancedDiscountHelpVisibility = when (distancedDiscountHelp) {
        null -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * Models the meter price area: isEnabled() supplies the price text, and the two visibility
     * methods control the text view and the price view separately.
     */
    interface MeterPriceUiModel {
        fun isEnabled(): String
        fun priceTextVisibility(): Int
        fun priceVisibility(): Int

        object MeterPriceEmpty : MeterPriceUiModel {
            override fun isEnabled(): String = ""
            override fun priceTextVisibility(): Int = View.GONE
            override fun priceVisibility(): Int = View.GONE
        }

        /**
         * The price text is always shown, and the price view follows isPickupFeeVisible. For
         * example, HasValue("1,000", false) shows the text but hides the price view.
         */
        data class HasValue(
            private val text: String,
            private val isPickupFeeVisible: Boolean,
        ) : MeterPriceUiModel {
            override fun isEnabled(): String = text

            override fun priceTextVisibility(): Int = View.VISIBLE

            override fun priceVisibility() = visibilityOrGone(isPickupFeeVisible)
        }
    }

    /**
     * Has the same contract as the meter model plus a text color, so an error state can recolor
     * the text instead of hiding it.
     */
    interface PredeterminedPriceUiModel {
        fun isEnabled(): String
        fun priceTextVisibility(): Int
        fun priceVisibility(): Int

        // Returns a text color resource, not a visibility.
        fun errorVisibility(): Int

        object PredeterminedPriceEmpty : PredeterminedPriceUiModel {
            override fun isEnabled(): String = ""
            override fun priceTextVisibility(): Int = View.GONE
            override fun priceVisibility(): Int = View.GONE
            override fun errorVisibility(): Int = ColorIds.defaultTextColor
        }

        /**
         * Shows the given text in the error color and keeps the price view hidden, whatever the
         * pickup fee.
         */
        data class Error(
            private val text: String,
        ) : PredeterminedPriceUiModel {
            override fun isEnabled(): String = text

            override fun priceTextVisibility(): Int = View.VISIBLE

            override fun priceVisibility() = View.GONE

            override fun errorVisibility() = ColorIds.errorTextColor
        }

        data class HasValue(
            private val text: String,
            private val isPickupFeeVisible: Boolean,
        ) : PredeterminedPriceUiModel {
            override fun isEnabled(): String = text

            override fun priceTextVisibility(): Int = View.VISIBLE

            override fun priceVisibility() = visibilityOrGone(isPickupFeeVisible)

            override fun errorVisibility() = ColorIds.defaultTextColor
        }
    }

    /**
     * Models the automatic fare option through properties rather than methods. The four visibility
     * properties hold View constants, while textColor holds a ColorIds value.
     */
    interface AutoFareTypeUiModel {

        val isEnabled: Boolean

        val isSelected: Boolean

        val priceAutoFareText: String

        val iconVisibility: Int

        val errorVisibility: Int

        val priceVisibility: Int

        val priceTextVisibility: Int

        val textColor: Int

        /**
         * Differs from AutoFareTypeHidden only in priceTextVisibility, which stays VISIBLE, so the
         * price text shows while the option is disabled and unselected.
         */
        object AutoFareTypeUnset : AutoFareTypeUiModel {
            override val isEnabled: Boolean = false
            override val isSelected: Boolean = false
            override val priceAutoFareText: String = ""
            override val iconVisibility: Int = View.GONE
            override val errorVisibility: Int = View.GONE
            override val priceVisibility: Int = View.GONE
            override val priceTextVisibility: Int = View.VISIBLE
            override val textColor: Int = ColorIds.defaultTextColor
        }

        /**
         * This is the default for fareTypeAuto: the option is disabled and every view is GONE.
         */
        object AutoFareTypeHidden : AutoFareTypeUiModel {
            override val isEnabled: Boolean = false
            override val isSelected: Boolean = false
            override val priceAutoFareText: String = ""
            override val iconVisibility: Int = View.GONE
            override val errorVisibility: Int = View.GONE
            override val priceVisibility: Int = View.GONE
            override val priceTextVisibility: Int = View.GONE
            override val textColor: Int = ColorIds.defaultTextColor
        }

        /**
         * The only state whose selection the caller sets; it is enabled, with every view visible
         * in the default color.
         */
        data class HasPrice(
            val selected: Boolean,
            override val priceAutoFareText: String,
        ) : AutoFareTypeUiModel {

            override val isEnabled: Boolean = true

            /**
             * Backed by selected, the constructor property that equals, hashCode and copy use.
             */
            override val isSelected: Boolean
                get() = selected

            override val iconVisibility: Int = View.VISIBLE

            override val errorVisibility: Int = View.VISIBLE
            override val priceVisibility: Int = View.VISIBLE

            override val priceTextVisibility: Int = View.VISIBLE

            override val textColor: Int = ColorIds.defaultTextColor

            /**
             * Builds the text by formatting price.toString() into ResourceIds.autoFarePrice, so
             * the shown amount is whatever Currency.toString() returns.
             */
            constructor(
                isSelected: Boolean, price: Currency, resources: StringResources
            ) : this(
                selected = isSelected,
                priceAutoFareText = resources.getFormattedString(
                    ResourceIds.autoFarePrice,
                    price.toString()
                ),
            )
        }

        /**
         * Always enabled and selected; the price view is hidden and the text uses the error color.
         */
        data class Error(
            override val priceAutoFareText: String,
        ) : AutoFareTypeUiModel {

            override val isEnabled: Boolean = true
            override val isSelected: Boolean = true

            override val iconVisibility: Int = View.VISIBLE
            override val errorVisibility: Int = View.VISIBLE
            override val priceVisibility: Int = View.GONE
            override val priceTextVisibility: Int = View.VISIBLE
            override val textColor: Int = ColorIds.errorTextColor

            /**
             * Takes its text from ResourceIds.autoFareError, so callers need only pass the
             * resources.
             */
            constructor(resources: StringResources) : this(
                priceAutoFareText = resources.getString(ResourceIds.autoFareError),
            )
        }
    }

}
