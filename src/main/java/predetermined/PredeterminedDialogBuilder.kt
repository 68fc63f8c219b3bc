package predetermined

import androidx.fragment.app.FragmentActivity
import jp.soldario.userapp.view.top.dialog.RideShareModeAgreeDialogFragment

/**
 * The predetermined fare's agreement dialog as the ride share setting builds it: the top screen's ride share
 * agreement dialog (RideShareModeAgreeDialogFragment, with the predetermined fare's and ride share's terms), whose
 * agree result runs the given action on the activity.
 */
class PredeterminedDialogBuilder private constructor(private val activity: FragmentActivity) {

    private var onAgree: () -> Unit = {}

    fun onAgree(action: () -> Unit) = apply { onAgree = action }

    fun build(): RideShareModeAgreeDialogFragment {
        val action = onAgree
        activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY_ON_AGREE, activity) { _, _ -> action() }
        return RideShareModeAgreeDialogFragment.create().setRequestKeyOnAgree(REQUEST_KEY_ON_AGREE).build()
    }

    companion object {
        private const val REQUEST_KEY_ON_AGREE = "PredeterminedDialogBuilder#onAgree"

        fun builder(activity: FragmentActivity) = PredeterminedDialogBuilder(activity)
    }
}
