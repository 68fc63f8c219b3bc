/*
 * Extension functions on Activity that build MaterialDialog popups from custom layouts: a
 * three-button alert, a general alert with clickable message links, date and gender pickers, a
 * place list, a progress spinner, a coupon card and an SMS verification prompt. Each builder
 * follows the same path: it creates a bare dialog with createBaseDialog, sets whether it can be
 * cancelled, makes the window fullscreen with a transparent background, fills the custom view and
 * wires button listeners that run the caller's callback and dismiss the dialog. Most builders then
 * pass the dialog to showMaterialDialog. That function either queues it on a BaseActivity or shows
 * it at once. The dialog is returned so callers can dismiss it themselves.
 */
package jp.soldario.userapp.util.extentions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.databinding.DialogTextBinding as DialogCouponBinding
import app.databinding.ListContentBinding2 as DialogListBinding
import app.databinding.PlainLayoutBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.local.config.Gender
import jp.soldario.userapp.view.BaseActivity
import app.binding.adapter.SuggestedPlaceAdapter
import app.binding.adapter.setClickableLinks

/**
 * Only constructs the dialog with this Activity as its context; callers add content, cancelability
 * and window settings before it is shown.
 */
fun Activity.createBaseDialog(): MaterialDialog {
    return MaterialDialog(this)
}

/**
 * Title, icon, message and the third button are shown only when given. Buttons 1 and 2 only get
 * their text and listener when their text is non-empty, so an empty label leaves that button as
 * the layout defines it, with no click handler. Each click runs its callback first and then
 * dismisses.
 */
fun Activity.show3buttonDialog(
    title: String = "",
    @DrawableRes icon: Int = 0,
    message: String = "",
    button1Text: String = "",
    button2Text: String = "",
    button3Text: String = "",
    onButton1Click: () -> Unit,
    onButton2Click: () -> Unit,
    onButton3Click: () -> Unit = {},
    dialogType: DialogQueue.DialogType = DialogQueue.DialogType.None,
    onAutoDismiss: () -> Unit = {}
): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    // Not cancellable, so back presses and outside taps do nothing and a button is the only way to
    // close it.
    dialog.cancelable(false)

    // The transparent window background leaves only the inflated layout visible; the same two
    // settings are repeated in every builder below.
    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    val content: Dialog = dialog.customView(viewRes = R.layout.dialog_three_button)

    if (title.isNotEmpty()) {
        content.findViewById<TextView>(R.id.three_button_dialog_title).apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    // The default of 0 means no icon, so the ImageView stays as the layout defines it.
    if (icon > 0) {
        content.findViewById<ImageView>(R.id.three_button_dialog_icon).apply {
            setImageResource(icon)
            visibility = View.VISIBLE
        }
    }

    if (message.isNotEmpty()) {
        content.findViewById<TextView>(R.id.three_button_dialog_message).apply {
            text = message
            visibility = View.VISIBLE
            // Without a title, the message is centred horizontally so it does not sit against the
            // top edge alone.
            if (title.isEmpty()) {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    if (button1Text.isNotEmpty()) {
        content.findViewById<Button>(R.id.button_1)?.apply {
            text = button1Text
            setOnClickListener {
                onButton1Click()
                dialog.dismiss()
            }
        }
    }

    if (button2Text.isNotEmpty()) {
        content.findViewById<Button>(R.id.button_2)?.apply {
            text = button2Text
            setOnClickListener {
                onButton2Click()
                dialog.dismiss()
            }
        }
    }

    // The separator and the third button are revealed together, so a two-button dialog shows no
    // stray divider.
    if (button3Text.isNotEmpty()) {
        content.findViewById<View>(R.id.separator_3)?.apply {
            visibility = View.VISIBLE
        }
        content.findViewById<Button>(R.id.button_3)?.apply {
            visibility = View.VISIBLE
            text = button3Text
            setOnClickListener {
                onButton3Click()
                dialog.dismiss()
            }
        }
    }

    return showMaterialDialog(dialog, dialogType, onAutoDismiss)
}

/**
 * Cancellable picker that reports the chosen date with a 1-based month, for example 15 March 2000
 * arrives as (2000, 3, 15).
 */
@SuppressLint("InflateParams")
fun Activity.showDatePickerDialog(
    selectedDate: Date?,
    onSelected: (year: Int, month: Int, day: Int) -> Unit
): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    dialog.cancelable(true)

    // Starts from 1 January 1978 unless selectedDate is given, in which case the whole time is
    // replaced by that date.
    val calendar = Calendar.getInstance(Locale.getDefault()).apply {
        set(Calendar.YEAR, 1978)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 1)
        selectedDate?.let { time = it }
    }

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    // Inflated with the application context rather than the Activity, unlike the list, progress
    // and coupon dialogs, which use dialog.context.
    val content = View.inflate(TaxiApplication.applicationContext, R.layout.dialog_date_picker, null).apply {
        findViewById<DatePicker>(R.id.date_picker).apply {
            // The null listener means changes are only read when OK is pressed.
            init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null)
            // Caps the picker at the current moment, so future dates cannot be picked.
            maxDate = Date().time
        }
        findViewById<Button>(R.id.date_picker_ok_button).setOnClickListener {
            val picker = findViewById<DatePicker>(R.id.date_picker)
            // DatePicker months are 0-based, hence the +1 before the callback.
            onSelected(picker.year, picker.month + 1, picker.dayOfMonth)
            dialog.dismiss()
        }
    }

    dialog.customView(view = content)
    return showMaterialDialog(dialog)
}

/**
 * Shows a general alert whose message can contain tappable keywords. When keyFuncMap is non-empty,
 * setClickableLinks receives the message, the map and the link colour. Buttons 2 and 3 appear only
 * when their text is non-null. A null click handler still dismisses the dialog.
 */
fun Activity.showCustomDialog(
    title: CharSequence,
    message: String,
    isStartAlignment: Boolean = false,
    @DrawableRes iconResId: Int = -1,
    keyFuncMap: Map<String, () -> Unit> = mapOf(),
    positiveText: String,
    onPositive: () -> Unit,
    button2Text: String? = null,
    onButton2Click: (() -> Unit)? = null,
    button3Text: String? = null,
    onButton3Click: (() -> Unit)? = null,
    dialogType: DialogQueue.DialogType = DialogQueue.DialogType.None,
    onAutoDismiss: () -> Unit = {}
): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    dialog.cancelable(false)

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    val content: Dialog = dialog.customView(viewRes = R.layout.dialog_custom)

    if (title.isNotEmpty()) {
        content.findViewById<TextView>(R.id.custom_dialog_title).apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    // The default of -1, like 0, fails this check, so no icon is shown.
    if (iconResId > 0) {
        content.findViewById<ImageView>(R.id.custom_dialog_icon).apply {
            setImageResource(iconResId)
            visibility = View.VISIBLE
        }
    }

    if (message.isNotEmpty()) {
        content.findViewById<TextView>(R.id.custom_dialog_message).apply {
            if (keyFuncMap.isNotEmpty()) {
                setClickableLinks(message, keyFuncMap, R.color.text_link)
            } else {
                text = message
            }
            visibility = View.VISIBLE
            // With no title, a top spacer is shown and isStartAlignment picks start or centred
            // text for the message.
            if (title.isEmpty()) {
                content.findViewById<View>(R.id.custom_dialog_top_space).visibility = View.VISIBLE
                gravity = if (isStartAlignment) Gravity.START else Gravity.CENTER_HORIZONTAL
            }
        }
    }

    if (positiveText.isNotEmpty()) {
        content.findViewById<View>(R.id.custom_dialog_positive_button).apply {
            (this as Button).text = positiveText
            setOnClickListener {
                onPositive()
                dialog.dismiss()
            }
        }
    }

    // A null label leaves the negative button as the layout defines it; an empty non-null label
    // still reveals it with blank text.
    button2Text?.let {
        content.findViewById<View>(R.id.custom_dialog_negative_button).apply {
            (this as Button).visibility = View.VISIBLE
            this.text = it
            setOnClickListener {
                onButton2Click?.invoke()
                dialog.dismiss()
            }
        }
    }
    button3Text?.let {
        content.findViewById<View>(R.id.custom_dialog_neutral_button).apply {
            (this as Button).visibility = View.VISIBLE
            this.text = it
            setOnClickListener {
                onButton3Click?.invoke()
                dialog.dismiss()
            }
        }
    }
    return showMaterialDialog(dialog, dialogType, onAutoDismiss)
}

/**
 * Preselects the current gender. Null, and any value other than MALE or FEMALE, preselect OTHER.
 */
@SuppressLint("InflateParams")
fun Activity.showGenderDialog(
    gender: Gender?,
    onSelected: (gender: Gender) -> Unit
): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    dialog.cancelable(true)

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    val content = View.inflate(TaxiApplication.applicationContext, R.layout.dialog_gender, null).apply {
        val radioGroup = findViewById<RadioGroup>(R.id.gender_radio_group).apply {
            when (gender) {
                Gender.MALE -> check(R.id.gender_male)
                Gender.FEMALE -> check(R.id.gender_female)
                else -> {
                    check(R.id.gender_other)
                }
            }
        }
        findViewById<Button>(R.id.gender_ok_button).setOnClickListener {
            // If no radio button is checked, the id matches no branch, so no callback runs, but
            // the dialog is still dismissed.
            when (radioGroup.checkedRadioButtonId) {
                R.id.gender_male -> onSelected(Gender.MALE)
                R.id.gender_female -> onSelected(Gender.FEMALE)
                R.id.gender_other -> onSelected(Gender.OTHER)
            }
            dialog.dismiss()
        }
    }

    dialog.customView(view = content)
    return showMaterialDialog(dialog)
}

/**
 * Lists items through SuggestedPlaceAdapter and returns the tapped item. Not cancellable, so the
 * user must pick an item or tap textEmpty.
 */
fun <T> Activity.showListDialog(
    itemList: List<T>,
    selectedSuggestedPlace: (T) -> Unit,
    onButtonClick: () -> Unit
): MaterialDialog {
    val dialog = createBaseDialog()

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    dialog.cancelable(false)
    val binding = DialogListBinding.inflate(LayoutInflater.from(dialog.context))
    binding.listView.adapter = SuggestedPlaceAdapter(dialog.context, itemList)
    binding.listView.setOnItemClickListener { _, _, position, _ ->
        selectedSuggestedPlace(itemList[position])
        dialog.dismiss()
    }
    // Unlike the item tap, this dismisses before running the callback.
    binding.textEmpty.setOnClickListener {
        dialog.dismiss()
        onButtonClick()
    }
    dialog.customView(view = binding.root)
    return showMaterialDialog(dialog)
}

/**
 * On a BaseActivity, the dialog goes through enqueueDialog with its type and auto-dismiss
 * callback. On any other Activity it is shown at once and both type and onAutoDismiss are ignored.
 * The same instance is returned in both cases.
 */
fun Activity.showMaterialDialog(dialog: MaterialDialog, type: DialogQueue.DialogType = DialogQueue.DialogType.None, onAutoDismiss: () -> Unit = {}): MaterialDialog {
    if (this is BaseActivity) {
        this.enqueueDialog(dialog, type, onAutoDismiss)
    } else {
        dialog.show()
    }
    return dialog
}

/**
 * Has no buttons and is not cancellable, so the caller must keep the returned dialog and dismiss
 * it when the work ends. It is queued with the Progress type.
 */
fun Activity.showProgressDialog(): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    dialog.cancelable(false)

    val binding: PlainLayoutBinding = PlainLayoutBinding.inflate(
        LayoutInflater.from(dialog.context)
    )

    dialog.customView(view = binding.root)

    return showMaterialDialog(dialog, DialogQueue.DialogType.Progress)
}

// The dialog is returned without being shown.
fun Activity.showCouponDialog(title: String, description: String, price: String, validDate: String): MaterialDialog {

    val dialog = createBaseDialog()
    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    dialog.cancelable(false)

    // The title, description, price and validDate values are passed to the binding setters of the
    // inflated layout; validDate is given as the button text.
    val binding: DialogCouponBinding = DialogCouponBinding.inflate(LayoutInflater.from(dialog.context)).also {
        it.setTitle(title)
        it.setMessage(description)
        it.setSubtitle(price)
        it.setButtonText(validDate)
    }

    // The action button only closes the dialog; no callback is offered.
    binding.actionButton.setOnClickListener { dialog.dismiss() }

    dialog.customView(view = binding.root)

    // Fades in while sliding down from 10dp above its position.
    dialog.setOnShowListener {
        // On a screen with density 3, the start offset is -30 pixels. The offset reaches 0 over
        // 500 ms while alpha goes from 0 to 1.
        val animationSet = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            addAnimation(TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.ABSOLUTE,
                -10f * resources.displayMetrics.density,
                Animation.RELATIVE_TO_PARENT,
                0f
            ))
            // Keeps the final, fully opaque position once the animation ends.
            this.fillAfter = true
            this.duration = 500
        }
        binding.root.startAnimation(animationSet)
    }

    return dialog
}

/**
 * Shows the number the SMS was sent to, with FAQ, resend and close buttons. Not cancellable, so
 * one of the three must be used. Each button dismisses before running its callback.
 */
@SuppressLint("InflateParams")
fun Activity.showSmsVerificationDialog(
    telephoneNumber: String,
    onShowFaqButtonClick: () -> Unit,
    onSmsResendButtonClick: () -> Unit,
    onCloseButton: () -> Unit
): MaterialDialog {

    val dialog: MaterialDialog = createBaseDialog()

    dialog.cancelable(false)

    dialog.window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }

    val content = View.inflate(TaxiApplication.applicationContext, R.layout.dialog_sms_verification, null).apply {
        findViewById<TextView>(R.id.sms_telephone_number).text = telephoneNumber
        findViewById<Button>(R.id.sms_show_faq_button).setOnClickListener {
            dialog.dismiss()
            onShowFaqButtonClick()
        }
        findViewById<Button>(R.id.sms_resend_button).setOnClickListener {
            dialog.dismiss()
            onSmsResendButtonClick()
        }
        findViewById<Button>(R.id.sms_close_button).setOnClickListener {
            dialog.dismiss()
            onCloseButton()
        }
    }

    dialog.customView(view = content)
    return showMaterialDialog(dialog)
}
