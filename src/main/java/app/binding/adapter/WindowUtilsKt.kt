package app.binding.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.inputmethod.InputMethodManager

/**
 * Sets the status bar to specified light or dark mode.
 *
 * @receiver Activity on which the status bar is set.
 * @param lightThemeStatusBar true if you want to set the light theme.
 */
@Suppress("deprecation")
fun Activity.setLightStatusBar(lightThemeStatusBar: Boolean) {
    // From API 30 the insets controller owns the light flag, so the legacy bit is cleared first to
    // keep the two mechanisms from disagreeing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        val mode =
            if (lightThemeStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
        // The mask limits the change to the light-status-bar bit; passing 0 as mode clears it
        // without touching other appearance flags.
        window.insetsController?.setSystemBarsAppearance(
            mode,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )

    } else {
        if (lightThemeStatusBar) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing with and-inv keeps every other visibility flag the view already had.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Hide soft keyboard.
 *
 * @receiver Activity on which the keyboard is hidden.
 * @return true if succeeded.
 */
fun FragmentActivity.hideKeyboardFromActivity(): Boolean {
    return hideKeyboard(this)
}

/**
 * Hide soft keyboard.
 *
 * @receiver Fragment on which the keyboard is hidden.
 * @return true if succeeded.
 */
fun Fragment.hideKeyboardInFragment(): Boolean {
    // A detached fragment has no activity, so this reports false instead of throwing.
    return activity?.let { hideKeyboard(activity = it) } ?: false
}

/**
 * Hide the keyboard.
 *
 * @param activity Activity on which the keyboard is hidden.
 * @return true if succeeded.
 */
private fun hideKeyboard(activity: FragmentActivity): Boolean {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Find the currently focused view, so we can grab the correct window token from it.
    var view = activity.currentFocus
    // If no view currently has focus, create a new one, just so we can grab a window token from it.
    if (view == null) {
        // A fresh unattached view has a null window token, so the hide call may return false in
        // this case.
        view = View(activity)
    }
    return imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Toggle the keyboard.
 *
 * @receiver Fragment on which the keyboard is toggled.
 */
fun Fragment.toggleKeyboard() {
    activity?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until explicitly hidden; a no-op when the fragment
        // is detached.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * Sets the layout on the full screen.
 *
 * @receiver Activity on which the layout is set.
 */
@Suppress("deprecation")
fun Activity.setFullscreenLayout() {
    // Replaces all existing visibility flags on the content view rather than adding to them.
    findViewById<View>(android.R.id.content).systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
