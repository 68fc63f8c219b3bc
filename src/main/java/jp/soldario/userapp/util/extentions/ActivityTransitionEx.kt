/*
 * Commits fragments into a container and passes per-activity transition animations through Intent
 * extras. startWithAnim stores four animation resource ids under keys that include the target
 * activity's class name. The started activity calls setupTransitionAnimation, whose observer reads
 * those ids back. On API 34 and above it applies them with overrideActivityTransition in onCreate;
 * below that, the caller applies the opening pair, and the closing pair is applied in onPause
 * while finishing. An id of zero means no animation was passed.
 */
package jp.soldario.userapp.util.extentions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.soldario.userapp.R
import app.core.NullDefaults
import logging.ErrorLogger

import jp.soldario.userapp.util.ActivityAnimType

/**
 * Activity のトランジション/アニメーションまわり（Intent extra による anim 指定を含む）
 */

fun AppCompatActivity.commitFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    addToBackStack: Boolean = false,
    action: FragmentTransaction = FragmentTransaction.REPLACE,
    anim: TransitionAnim = TransitionAnim.NONE
) {
    // A non-positive container id returns without committing or logging.
    if (containerId <= 0) return
    val oldClass = this.supportFragmentManager.findFragmentById(containerId)
    val newClass = fragment.javaClass.name
    // Skips the commit and only logs when the container already holds a fragment of the same
    // class, even a different instance.
    if (NullDefaults.stringOrEmpty(oldClass?.javaClass?.name) == newClass) {
        ErrorLogger.instance.log("already commit fragment.")
        return
    }
    val ft = this.supportFragmentManager.beginTransaction()
    when (anim) {
        TransitionAnim.PUSH -> ft.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )

        // The two-argument form sets no pop animations, so popping a MODAL entry from the back
        // stack runs without them.
        TransitionAnim.MODAL -> ft.setCustomAnimations(
            R.anim.enter_from_bottom,
            R.anim.exit_to_top
        )

        else -> {}
    }
    when (action) {
        // The class name serves as the tag here and as the back-stack entry name below.
        FragmentTransaction.REPLACE -> ft.replace(containerId, fragment, fragment.javaClass.name)
        FragmentTransaction.ADD -> ft.add(containerId, fragment, fragment.javaClass.name)
    }
    if (addToBackStack) ft.addToBackStack(fragment.javaClass.name)
    // commit() is scheduled rather than run at once, so hasFragmentOf called right afterwards may
    // not see the new fragment yet.
    ft.commit()
}

/**
 * Matches exact class names only, so a subclass of a target doesn't count, and passing no targets
 * gives false.
 */
fun AppCompatActivity.hasFragmentOf(@IdRes containerId: Int, vararg targets: Class<out Fragment>): Boolean {
    val fragment = this.supportFragmentManager.findFragmentById(containerId)
    for (clazz in targets) {
        if (NullDefaults.stringOrEmpty(fragment?.javaClass?.name) == clazz.name) return true
    }
    return false
}

fun ComponentActivity.setupTransitionAnimation() {
    // Lazy, so the intent extras are read on first use inside the callbacks rather than when this
    // function is called.
    val openEnterAnim by lazy { getOpenEnterAnimExtra() }
    val openExitAnim by lazy { getOpenExitAnimExtra() }
    val closeEnterAnim by lazy { getCloseEnterAnimExtra() }
    val closeExitAnim by lazy { getCloseExitAnimExtra() }
    this.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            this@setupTransitionAnimation.lifecycle.removeObserver(this)
        }
        override fun onCreate(owner: LifecycleOwner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (openEnterAnim != null && openExitAnim != null) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        openEnterAnim!!,
                        openExitAnim!!
                    )
                }
                if (closeEnterAnim != null && closeExitAnim != null) {
                    overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        closeEnterAnim!!,
                        closeExitAnim!!
                    )
                }
            }
        }
        override fun onPause(owner: LifecycleOwner) {
            // Below API 34 the closing pair is applied only while finishing, and each pair needs
            // both of its ids to be non-zero.
            if (isFinishing && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (closeEnterAnim != null && closeExitAnim != null) {
                    overridePendingTransition(
                        closeEnterAnim!!,
                        closeExitAnim!!
                    )
                }
            }
        }
    })
}

// ===== Intent / Activity extensions =====

fun Intent.putAnimExtras(
    activity: Class<out Activity>,
    openEnterAnim: Int,
    openExitAnim: Int,
    closeEnterAnim: Int,
    closeExitAnim: Int
): Intent = putExtra(openEnterAnimKey(activity), openEnterAnim)
    .putExtra(openExitAnimKey(activity), openExitAnim)
    .putExtra(closeEnterAnimKey(activity), closeEnterAnim)
    .putExtra(closeExitAnimKey(activity), closeExitAnim)

fun Context.startWithAnim(
    activity: Class<out Activity>,
    openEnterAnim: Int,
    openExitAnim: Int,
    closeEnterAnim: Int,
    closeExitAnim: Int,
    extra: (Intent) -> Unit = {}
) {
    val intent = Intent(this, activity)
        .putAnimExtras(activity, openEnterAnim, openExitAnim, closeEnterAnim, closeExitAnim)
    // extra runs after the animation extras are set, so it can add more extras to the same intent
    // before launch.
    extra(intent)
    this.startActivity(intent)
    if (this is Activity && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.overridePendingTransition(openEnterAnim, openExitAnim)
    }
}

/**
 * Keys embed the fully qualified class name, and the getters use the running activity's own class,
 * so the launched class must match exactly.
 */
fun openEnterAnimKey(activity: Class<*>) = "open_enter_anim_${activity.name}"
fun openExitAnimKey(activity: Class<*>) = "open_exit_anim_${activity.name}"
fun closeEnterAnimKey(activity: Class<*>) = "close_enter_anim_${activity.name}"
fun closeExitAnimKey(activity: Class<*>) = "close_exit_anim_${activity.name}"

/**
 * 0 is the getIntExtra default, so an id of 0 reads back as null, meaning no animation.
 */
fun Activity.getOpenEnterAnimExtra() = intent.getIntExtra(openEnterAnimKey(this.javaClass), 0).let {
    if (it == 0) null else it
}
fun Activity.getOpenExitAnimExtra() = intent.getIntExtra(openExitAnimKey(this.javaClass), 0).let {
    if (it == 0) null else it
}
fun Activity.getCloseEnterAnimExtra() = intent.getIntExtra(closeEnterAnimKey(this.javaClass), 0).let {
    if (it == 0) null else it
}
fun Activity.getCloseExitAnimExtra() = intent.getIntExtra(closeExitAnimKey(this.javaClass), 0).let {
    if (it == 0) null else it
}

/**
 * When closing, the incoming screen stays while the outgoing one leaves to the right or to the
 * top. When opening, the incoming screen enters from the right or the bottom over one that stays.
 * NONE overrides nothing.
 */
fun Activity.overrideAnim(type: ActivityAnimType, isClosing: Boolean) {
    if (isClosing) {
        when (type) {
            ActivityAnimType.SLIDE -> this.overridePendingTransition(R.anim.stay, R.anim.exit_to_right)
            ActivityAnimType.POP -> this.overridePendingTransition(R.anim.stay, R.anim.exit_to_top)
            ActivityAnimType.NONE -> {}
        }
    } else {
        when (type) {
            ActivityAnimType.SLIDE -> this.overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
            ActivityAnimType.POP -> this.overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
            ActivityAnimType.NONE -> {}
        }
    }
}
