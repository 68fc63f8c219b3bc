/*
 * Holds the immutable state of the multiple-receipts form: progress visibility, addressee, mail
 * address, an input error, an optional date range, the receipt type and whether sending is
 * enabled. The defaults describe an empty form with progress hidden and the send button disabled.
 * The two period texts are derived on read, formatting a set date with one shared pattern from
 * resources and giving empty text while the date is unset.
 */
package jp.soldario.userapp.view.history.ui_model

import android.view.View
import jp.soldario.userapp.domain.model.ui.Text
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds

/**
 * progressVisibility holds an Android View visibility constant such as GONE, not a Boolean.
 */
data class MultipleReceiptsUiState(
    val progressVisibility: Int = View.GONE,
    val addressee: CharSequence = "",
    val mailAddress: CharSequence = "",
    val inputErrorMessage: Text = Text.empty(),
    val periodFrom: LocalDate? = null,
    val periodTo: LocalDate? = null,
    val receiptType: ReceiptType = ReceiptType.Standard,
    val sendEmailButtonEnabled: Boolean = false,
) {

    /**
     * A null periodFrom gives Text.empty(); otherwise the date is formatted with a pattern-only
     * formatter, which uses the JVM default locale instead of the resources locale used by the
     * period slots.
     */
    val periodFromText: Text
        get() = if (periodFrom != null) {
            Text.factory.fromFormatted(periodFrom) { resources, dateTime ->
                val formatter = DateTimeFormatter.ofPattern(resources.getString(ResourceIds.multipleReceiptPeriod))
                dateTime.format(formatter)
            }
        } else {
            Text.empty()
        }

    /**
     * Uses the same resource pattern as periodFromText, so both ends of the range display in one
     * format.
     */
    val periodToText: Text
        get() = if (periodTo != null) {
            Text.factory.fromFormatted(periodTo) { resources, dateTime ->
                val formatter = DateTimeFormatter.ofPattern(resources.getString(ResourceIds.multipleReceiptPeriod))
                dateTime.format(formatter)
            }
        } else {
            Text.empty()
        }

    /**
     * The two singletons each answer true for exactly one of isStandard() and isReissue(), so the
     * checks never overlap.
     */
    sealed interface ReceiptType {

        fun isStandard(): Boolean

        fun isReissue(): Boolean

        object Standard : ReceiptType {
            private val standardFlag = true
            private val reissueFlag = false
            override fun isStandard(): Boolean = standardFlag
            override fun isReissue(): Boolean = reissueFlag
        }

        object Reissue : ReceiptType {
            private val standardFlag = false
            private val reissueFlag = true
            override fun isStandard(): Boolean = standardFlag
            override fun isReissue(): Boolean = reissueFlag
        }
    }
}
