package app.binding.adapter

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.review.ReviewManagerFactory
import app.core.dp
import app.binding.util.setDebouncedClickListener
import jp.soldario.userapp.R
import jp.soldario.userapp.util.extentions.toPx

/**
 * Checks if a given color is dark color.
 *
 * @receiver A color int.
 * @return true if a given color is dark color.
 */
private fun Int.isDarkColor(): Boolean {
    val hsv = FloatArray(3)
    // colorToHSV fills hue, saturation and value, each value in 0..1.
    Color.colorToHSV(this, hsv)
    // Index 2 holds the HSV value (brightness).
    return hsv[2] < 0.5
}

/**
 * Sets up layout for a light or dark theme toolbar.
 *
 * @receiver Fragment on which the toolbar is set.
 * @param isDarkMode true if you want to set the dark theme.
 * @param elevation Whether toolbar has elevation.
 * @param titleResId Toolbar title string resource ID, or 0 for an empty title.
 * @param navigationIconResId Toolbar navigation icon drawable resource ID.
 * @param addClickListener External service button's click listener.
 * @param deleteClickListener Delete button's click listener.
 */
fun Fragment.setupToolbarWithTitle(
    isDarkMode: Boolean,
    elevation: Boolean,
    titleResId: Int,
    navigationIconResId: Int,
    addClickListener: View.OnClickListener? = null,
    deleteClickListener: View.OnClickListener? = null,
) {
    // 0 maps to an empty title instead of calling getString, which would throw for an invalid ID.
    val title = titleResId.let { res -> if (res == 0) "" else getString(res) }
    setupToolbarWithTitle(isDarkMode, elevation, title, navigationIconResId, addClickListener, deleteClickListener)
}

/**
 * Sets up layout for a light or dark theme toolbar.
 *
 * @receiver Fragment on which the toolbar is set.
 * @param isDarkMode true if you want to set the dark theme.
 * @param elevation Whether toolbar has elevation.
 * @param title Toolbar title.
 * @param navigationIconResId Toolbar navigation icon drawable resource ID.
 * @param addClickListener External service button's click listener.
 * @param deleteClickListener Delete button's click listener.
 */
fun Fragment.setupToolbarWithTitle(
    isDarkMode: Boolean,
    elevation: Boolean,
    title: CharSequence,
    navigationIconResId: Int,
    addClickListener: View.OnClickListener? = null,
    deleteClickListener: View.OnClickListener? = null,
) {
    // Throws if the host is not an AppCompatActivity or the fragment is detached.
    val activity = requireActivity() as AppCompatActivity
    activity.window.statusBarColor = if (isDarkMode) Color.BLACK else Color.WHITE
    // Dark toolbar needs light icons, so the light-status-bar flag is the inverse of isDarkMode.
    activity.setLightStatusBar(!isDarkMode)
    activity.supportActionBar?.title = title
    activity.findViewById<AppBarLayout>(R.id.appBarLayout)?.let {
        // Sets elevation
        it.elevation = if (elevation) { it.toPx().invoke(4.dp).toFloat() } else { 0F }
    }
    // The toolbar lookup is non-null typed, so every host layout must contain R.id.toolbar.
    activity.findViewById<Toolbar>(R.id.toolbar).apply {
        setBackgroundColor(if (isDarkMode) Color.BLACK else Color.WHITE)
        setTitleTextColor(ContextCompat.getColor(context, if (isDarkMode) R.color.tex_light else R.color.tex_dark))
        setNavigationIcon(navigationIconResId)
        findViewById<Button>(R.id.externalService)?.run {
            // Each button is shown only when a listener is supplied, so omitting it hides the
            // button.
            visibility = if (addClickListener != null) View.VISIBLE else View.GONE
            setOnClickListener(addClickListener)
        }
        findViewById<Button>(R.id.delete)?.run {
            visibility = if (deleteClickListener != null) View.VISIBLE else View.GONE
            // Debounced so rapid taps do not fire delete twice; the listener is read at click time
            // and may be null.
            setDebouncedClickListener {
                deleteClickListener?.onClick(this)
            }
        }
    }
}

/**
 * Sets up layout for a toolbar.
 *
 * @receiver Fragment on which the toolbar is set.
 * @param isDarkMode true if you want to set the dark theme.
 * @param titleResId Toolbar title string resource ID.
 * @param navigationIconResId Toolbar navigation icon drawable resource ID, or 0 for none.
 * @param addClickListener Add button's click listener.
 *
 */
fun Fragment.setupToolbar(
    isDarkMode: Boolean,
    titleResId: Int,
    navigationIconResId: Int,
    addClickListener: View.OnClickListener? = null,
) {
    val activity = requireActivity() as AppCompatActivity
    activity.window.statusBarColor = if (isDarkMode) Color.BLACK else Color.WHITE
    activity.setLightStatusBar(!isDarkMode)
    activity.supportActionBar?.setTitle(titleResId)
    activity.findViewById<Toolbar>(R.id.toolbar).apply {
        setBackgroundColor(if (isDarkMode) Color.BLACK else Color.WHITE)
        setTitleTextColor(ContextCompat.getColor(context, if (isDarkMode) R.color.tex_light else R.color.tex_dark))
        // Without a navigation icon the title would touch the edge, so the start inset is restored
        // from the dimension.
        if (navigationIconResId == 0) {
            navigationIcon = null
            setContentInsetsRelative(resources.getDimensionPixelSize(R.dimen.toolbar_content_inset), 0)
        } else {
            setNavigationIcon(navigationIconResId)
            setContentInsetsRelative(0, 0)
        }
        findViewById<Button>(R.id.add)?.run {
            visibility = if (addClickListener != null) View.VISIBLE else View.GONE
            setOnClickListener(addClickListener)
        }
    }

}

/**
 * Sets up layout for a custom color toolbar.
 *
 * @receiver Fragment on which the toolbar is set.
 * @param statusBarColor Toolbar's status bar color.
 * @param titleResId Toolbar title string resource ID.
 * @param navigationIconResId Toolbar navigation icon drawable resource ID.
 */
fun Fragment.setToolbarColor(
    @ColorInt statusBarColor: Int,
    titleResId: Int,
    navigationIconResId: Int
) {
    val activity = requireActivity() as AppCompatActivity
    activity.window.statusBarColor = statusBarColor
    // Status bar icon contrast follows the brightness of the supplied color, e.g. black gives
    // value 0, under 0.5, so light icons.
    activity.setLightStatusBar(!statusBarColor.isDarkColor())
    activity.supportActionBar?.setTitle(titleResId)
    activity.findViewById<Toolbar>(R.id.toolbar).apply {
        setBackgroundColor(statusBarColor)
        setTitleTextColor(ContextCompat.getColor(context, if (statusBarColor.isDarkColor()) R.color.tex_light else R.color.tex_dark))

        if (navigationIconResId == 0) {
            navigationIcon = null
            setContentInsetsRelative(resources.getDimensionPixelSize(R.dimen.toolbar_content_inset), 0)
        } else {
            setNavigationIcon(navigationIconResId)
            setContentInsetsRelative(0, 0)
        }
    }
}

/**
 * Requests app reviews.
 *
 * @receiver Fragment in which the request is made.
 * @param onError Callback when error occurs.
 */
fun Fragment.requestReview(onError: ((Exception) -> Unit)) {
    val reviewManager = ReviewManagerFactory.create(requireContext())
    // Completion runs asynchronously; the fragment may have been detached meanwhile.
    reviewManager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = request.result
            val hostActivity = activity ?: return@addOnCompleteListener
            reviewManager.launchReviewFlow(hostActivity, reviewInfo).addOnCompleteListener(ReviewCompleteListener(this))
        } else {
            // Reports the failure to the caller.
            request.exception?.let { onError(it) }
        }
    }
}

fun Fragment.setDeleteButtonEnabled(deleteEnabled: Boolean) {
    // Silently does nothing when the toolbar has no delete button.
    val deleteButton = (requireActivity() as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar)
        .findViewById<Button>(R.id.delete)
    deleteButton?.isEnabled = deleteEnabled
}

fun Fragment.openUrl(targetUrl: String) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.let { context ->
        context.openUrl(targetUrl)
    }
}
