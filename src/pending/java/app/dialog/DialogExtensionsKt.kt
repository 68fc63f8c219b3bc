/*
 * Styles and sizes a MaterialDialog through extension functions: a rounded background, theme
 * defaults for color and size limits, content padding, button focus, keyboard hiding and a window
 * width capped by the screen. None of them keeps state of its own; each reads or changes the
 * dialog it is called on. applyDefaults goes through setBackgroundColor, so the color and the
 * theme corner radius are always applied together.
 */
package app.dialog

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.afollestad.materialdialogs.WhichButton

import com.afollestad.materialdialogs.MaterialDialog
import jp.soldario.userapp.R
import actions.actionButton
import callbacks.applyPadding
import buttons.buttonsLayout

internal fun MaterialDialog.setBackgroundColor(color: Int): MaterialDialog {
    val radius = resolveDimen(attr = R.attr.corner_radius)
    val drawable = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }
    // The new drawable replaces the whole window background, so the corner radius only shows
    // through this call.
    window?.setBackgroundDrawable(drawable)
    return this
}

internal fun MaterialDialog.hideKeyboard() {
    val manager = windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The focused view's token is preferred; the dialog's root view is the fallback, and if both
    // are null nothing is hidden.
    val windowToken = currentFocus?.windowToken ?: view.windowToken
    if (windowToken != null) {
        manager.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * The negative button wins over the positive one; if neither is visible, focus is left as it is.
 */
internal fun MaterialDialog.requestButtonFocus() {
    val negativeButton = actionButton(WhichButton.NEGATIVE)
    if (negativeButton.isVisible()) {
        // post defers the request until the queued layout work has run, so the button can take
        // focus.
        negativeButton.post {
            negativeButton.requestFocus()
        }
    } else {
        val positiveButton = actionButton(WhichButton.POSITIVE)
        if (positiveButton.isVisible()) {
            positiveButton.post {
                positiveButton.requestFocus()
            }
        }
    }
}

internal fun MaterialDialog.adjustContentPadding() {
    // A missing or non-Boolean config entry counts as false.
    val verticalLess = config["md.custom_view_no_vertical_padding"] as? Boolean ?: false
    paddingCallbacks.applyPadding(this)
    if (view.titleLayout.e() && !verticalLess) {
        view.contentLayout.d(
            top = view.frameMarginVerticalLess,
            bottom = view.frameMarginVerticalLess
        )
    }
    // Only the bottom value is passed; the top keeps its default.
    if (buttonsLayout().isVisible()) {
        view.contentLayout.e(
            bottom = 0
        )
    } else {
        if (view.contentLayout.c()) view.contentLayout.g(
            bottom = view.frameMarginVerticalLess
        )
    }
}

internal fun MaterialDialog.applyDefaults() {
    val value = resolveColor(attr = R.attr.background_color)
    // A color of 0 means the attribute is unset, so the fallback attribute is used.
    val color = if (value == 0) resolveColor(attr = R.attr.fallback_background_color) else value
    setBackgroundColor(color)
    maxWidth =
        getInt(
            attr = R.attr.max_width
        )
    minWidth =
        getInt(
            attr = R.attr.min_width
        )
    maxHeight =
        getInt(
            attr = R.attr.max_height
        )
}

fun MaterialDialog.limitWindowSize() {
    window?.let { window ->
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.windowManager?.let { windowManager ->
            val display = windowManager.defaultDisplay
            // getSize fills the Point with the display size in pixels.
            val size = Point().also(display::getSize)
            val width = size.x
            val height = size.y
            val res = context.resources
            val verticalMargin = res.getDimensionPixelSize(R.dimen.dialog_vertical_margin)
            val horizontalMargin = res.getDimensionPixelSize(R.dimen.dialog_horizontal_margin)
            val maxWidth = res.getDimensionPixelSize(R.dimen.dialog_max_width)
            // For example, a height of 1920 with a 24 px vertical margin gives 1872.
            view.maxHeight = height - (2 * verticalMargin)
            val params = WindowManager.LayoutParams().apply {
                // Copying the current attributes keeps every other window setting, so only the
                // width changes.
                copyFrom(window.attributes)
                // For example, a 1080 px width with 16 px margins gives 1048, and a 560 px maximum
                // makes the result 560.
                this.width = Math.min(
                    maxWidth,
                    width - (2 * horizontalMargin)
                )
            }
            window.attributes = params
        }
    }
}
