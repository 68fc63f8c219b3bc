package util

import android.app.Activity
import jp.soldario.userapp.R
import jp.soldario.userapp.util.ActivityAnimType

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
}
