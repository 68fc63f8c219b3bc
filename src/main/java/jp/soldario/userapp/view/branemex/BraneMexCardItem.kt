/*
 * Holds everything a point card displays as plain values: the amount text, the resource ids for
 * colours, label and icon, the badge, footer and expiration visibilities, and the expiration line.
 * EmptyCardItem stands for a card with nothing registered. It hides the expiration and footer and
 * uses a flat colour as its icon. Registered cards format their points and expiration date and
 * come in two kinds. Normal keeps the base class's dark-on-card colours. Premium overrides the
 * colours, label and icons and turns the badge on.
 */
package jp.soldario.userapp.view.branemex

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.util.extentions.visibilityOrInvisible
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ColorIds
import app.di2.ResourceIds
import app.di2.ResourceIds2

sealed class BraneMexCardItem {
    abstract val point: Int
    abstract val maxDigits: Int
    abstract val remaining: Int
    abstract val digits: Int
    abstract val pointText: String
    abstract val expirationVisibility: Int
    abstract fun createIcon(context: Context): Drawable?
    abstract fun getExpirationText(context: Context): String

    @get:StringRes
    open val labelResId: Int = ResourceIds.point_card_label

    @get:ColorRes
    open val primaryTextColor = ColorIds.dark

    /**
     * Each default colour reads the one above it through its getter, so in Normal the primary,
     * secondary, accent and expiration colours all resolve to ColorIds.dark. These defaults are
     * computed while the base class is being constructed, so a subclass must override each derived
     * colour itself if it should differ.
     */
    @get:ColorRes
    open val secondaryTextColor = primaryTextColor

    @get:ColorRes
    open val accentColor: Int = secondaryTextColor

    @get:ColorRes
    open val expirationColor: Int = accentColor

    @get:ColorRes
    open val cardColor: Int = ColorIds.card_background

    @get:DrawableRes
    open val iconRes: Int = ResourceIds2.point_card_icon

    @get:ColorRes
    open val iconTint: Int = ColorIds.icon_tint

    /** The card's badge (its group and its image) shows on the premium card only. */
    open val badgeGroupVisibility: Int = View.GONE

    open val badgeImageVisibility: Int = View.GONE

    /** The footer shows on a registered card; the empty card has none. */
    open val footerVisibility: Int = View.VISIBLE

    object EmptyCardItem : BraneMexCardItem() {
        override val point: Int = 0
        override val maxDigits: Int = 0
        override val remaining = 8
        override val digits: Int = 8
        override val pointText = ""
        override val expirationVisibility: Int = View.GONE
        override val footerVisibility: Int = View.GONE
        override fun getExpirationText(context: Context): String = ""
        /**
         * A new ColorDrawable in the secondary colour is built on every call, standing in for an
         * icon image.
         */
        override fun createIcon(context: Context): Drawable =
            ColorDrawable(context.getColor(ColorIds.secondary))
    }

    sealed class Registered : BraneMexCardItem() {

        abstract val expirationDate: ZonedDateTime?

        override var remaining: Int = 0
        override val maxDigits: Int = 8
        /**
         * Lazy because point comes from the data class constructor. Kotlin sets that constructor's
         * properties only after Registered's own initializers have run, so an eager value would
         * read point as 0.
         */
        override val expirationVisibility: Int by lazy { visibilityOrInvisible(point > 0) }
        override val pointText: String by lazy {
            when {
                // For example, 100000 points yields unlimitedLabel, while 99999 is formatted
                // through Currency like any smaller amount.
                point > 99_999 -> unlimitedLabel
                else -> Currency(point).toString()
            }
        }


        /**
         * A null expirationDate gives an empty string. Otherwise the date is formatted with a
         * pattern read from a string resource, so the wording and field order come from resources.
         */
        override fun getExpirationText(context: Context): String {
            return expirationDate
                ?.format(DateTimeFormatter.ofPattern(context.getString(ResourceIds.EXPIRATION_DATE_FORMAT_LDY_UNTIL)))
                .orEmpty()
        }

        data class Normal(
            override val point: Int,
            override val expirationDate: ZonedDateTime?
        ) : Registered() {

            override val digits: Int = 8

            /**
             * AppCompatResources.getDrawable can return null, hence the nullable return type.
             */
            override fun createIcon(context: Context): Drawable? {
                return AppCompatResources.getDrawable(
                    context, ResourceIds2.point_card_normal
                )
            }

        }

        data class Premium(
            override val point: Int, override val expirationDate: ZonedDateTime?
        ) : Registered() {

            override var digits: Int = 0
            override val primaryTextColor = ColorIds.light

            @ColorRes
            override val secondaryTextColor = ColorIds.secondary

            @ColorRes
            override val accentColor = primaryTextColor

            @ColorRes
            override val expirationColor = secondaryTextColor

            @ColorRes
            override val cardColor = ColorIds.premium_card_background

            @StringRes
            override val labelResId: Int = ResourceIds.premium_point_card_label

            @DrawableRes
            override val iconRes: Int = ResourceIds2.premium_point_card_icon

            @ColorRes
            override val iconTint: Int = ColorIds.premium_icon_tint

            override val badgeGroupVisibility: Int = View.VISIBLE

            override val badgeImageVisibility: Int = View.VISIBLE

            /**
             * Premium differs from Normal only in the drawable resource chosen here, on top of its
             * overridden colours and label.
             */
            override fun createIcon(context: Context): Drawable? {
                return AppCompatResources.getDrawable(
                    context, ResourceIds2.point_card_premium
                )
            }
        }

        companion object {
            // Shown in place of the amount once the points exceed 99,999.
            private val unlimitedLabel: String = "${Currency(99999)}+"
        }
    }
}
