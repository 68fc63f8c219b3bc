/*
 * Shows a two-wheel month and year picker for a card expiry date and reports the choice to a
 * listener. On construction it builds 21 yearly start timestamps, beginning at midnight on January
 * 1st of this year, and pairs each with a formatted year label. When the dialog opens, the wheels
 * start at the month and year of the millisecond value passed through newInstance. Confirming
 * sends the chosen year's start timestamp and a 0-based month index, then dismisses. The host must
 * call setResultListener before the user confirms, or the result goes nowhere.
 */
package jp.soldario.userapp.view.payment

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import core.mapZeroIfNull
import app.databinding.NumberPickerDialogBinding
import java.util.Calendar
import java.util.Date
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.R

class ExpiryDatePickerDialog : DialogFragment() {

    // Start of each selectable year, from January 1st of the current year on
    private val timestamps: List<Long>

    /**
     * Indexed by Calendar.MONTH, so position 0 is January. The month wheel's value can therefore
     * be used directly as a Calendar month.
     */
    val monthLabels: Array<String> = Array(12) { "" }.also {
        it[0] = TaxiApplication.applicationContext.getString(R.string.january)
        it[1] = TaxiApplication.applicationContext.getString(R.string.february)
        it[2] = TaxiApplication.applicationContext.getString(R.string.march)
        it[3] = TaxiApplication.applicationContext.getString(R.string.april)
        it[4] = TaxiApplication.applicationContext.getString(R.string.may)
        it[5] = TaxiApplication.applicationContext.getString(R.string.june)
        it[6] = TaxiApplication.applicationContext.getString(R.string.july)
        it[7] = TaxiApplication.applicationContext.getString(R.string.august)
        it[8] = TaxiApplication.applicationContext.getString(R.string.september)
        it[9] = TaxiApplication.applicationContext.getString(R.string.october)
        it[10] = TaxiApplication.applicationContext.getString(R.string.november)
        it[11] = TaxiApplication.applicationContext.getString(R.string.december)
    }

    /**
     * Parallel to timestamps: yearLabels[i] labels timestamps[i], so one year-wheel index picks
     * both.
     */
    val yearLabels: Array<String>

    init {
        val collectLabels = mutableListOf<String>()
        val collectTimestamps = mutableListOf<Long>()
        with(Calendar.getInstance()) {
            val format = TaxiApplication.applicationContext.getString(R.string.format_year)

            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.MONTH, 0)

            // The range 0..20 is inclusive, giving 21 years. add(year, …) appends, because the
            // list size equals year on each pass.
            for (year in 0..20) {
                collectLabels.add(year, DateFormat.format(format, this).toString())
                collectTimestamps.add(year, timeInMillis)
                add(Calendar.YEAR, 1)
            }
        }
        yearLabels = collectLabels.toTypedArray()
        timestamps = collectTimestamps
    }

    private var resultListener: ((Long, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireActivity()).apply dialog@{
        // Reads epoch milliseconds from the "expire_param" argument that newInstance writes.
        val target = Date(arguments?.getLong("expire_param").mapZeroIfNull())
        NumberPickerDialogBinding.inflate(LayoutInflater.from(context), null, false).also {
            it.secondPicker.apply {
                displayedValues = yearLabels
                minValue = 0
                maxValue = yearLabels.size - 1
                value = indexOfTimestamp(target.time)
            }
            it.firstPicker.apply {
                displayedValues = monthLabels
                minValue = 0
                maxValue = monthLabels.size - 1
                value = with(Calendar.getInstance()) {
                    timeInMillis = target.time
                    get(Calendar.MONTH)
                }
            }
            // Reads both wheels through the binding field, which is assigned before any click can
            // happen.
            it.confirmButton.setOnClickListener {
                resultListener?.invoke(
                    timestamps[binding.secondPicker.value],
                    binding.firstPicker.value,
                )
                this@dialog.dismiss()
            }
            // Must be assigned here, because setContentView just after this block reads
            // binding.root.
            binding = it
        }
    }.apply { setContentView(binding.root) }

    private lateinit var binding: NumberPickerDialogBinding

    /**
     * @return index of [timestamps] or 0
     */
    private fun indexOfTimestamp(timestamp: Long): Int =
        (0 until timestamps.lastIndex).firstOrNull {
            // Checks the half-open spans [timestamps[i], timestamps[i+1]) for i from 0 to 19. For
            // example, mid-March of the second year matches i = 1, while a value outside every
            // span gives 0.
            timestamps[it] <= timestamp && timestamp < timestamps[it + 1]
        } ?: 0

    fun setResultListener(result: (Long, Int) -> Unit) {
        resultListener = result
    }

    companion object {

        fun newInstance(timestampMillis: Long) = ExpiryDatePickerDialog().apply {
            arguments = Bundle().apply { putLong("expire_param", timestampMillis) }
        }
    }
}
