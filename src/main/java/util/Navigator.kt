package util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import jp.soldario.userapp.R
import jp.soldario.userapp.util.ActivityAnimType
import pl.TransactionMode
import pl.TransitionType

/**
 * Sets an activity's transition in the way BaseActivity does: on start the activity slides or pops in; when it
 * finishes, it slides or pops out. With NONE the system's transition stays.
 */
object Navigator {

    fun overrideTransition(activity: Activity, type: ActivityAnimType, isFinished: Boolean) {
        when {
            type === ActivityAnimType.NONE -> return
            isFinished -> activity.overridePendingTransition(
                R.anim.stay,
                if (type === ActivityAnimType.POP) R.anim.pop_out else R.anim.slide_out
            )
            else -> activity.overridePendingTransition(
                if (type === ActivityAnimType.POP) R.anim.pop_in else R.anim.slide_in,
                R.anim.stay
            )
        }
    }

    fun applyTransition(activity: Activity, type: ActivityAnimType, isFinished: Boolean) =
        overrideTransition(activity, type, isFinished)

    /**
     * Puts the fragment into the container (ADD), with the push animation when asked, and on the back stack when
     * asked, so that back pops it to the fragment below.
     */
    fun showFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean,
                     mode: TransactionMode, transition: TransitionType? = null) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (transition === TransitionType.PUSH) {
            transaction.setCustomAnimations(R.anim.push_enter, R.anim.push_exit, R.anim.push_pop_enter, R.anim.push_pop_exit)
        }
        when (mode) {
            TransactionMode.ADD -> transaction.add(containerId, fragment)
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    /** Whether the fragment shown in the container (the last one put there) is of the given class. */
    fun isShowing(activity: FragmentActivity, containerId: Int, type: Class<out Fragment>): Boolean =
        type.isInstance(activity.supportFragmentManager.findFragmentById(containerId))
}
