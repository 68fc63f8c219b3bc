/*
 * Shows a plain alert with one message and an OK button. show puts the message in the fragment
 * arguments under "message" and shows the dialog with a fixed tag. onCreateDialog reads the
 * message back to build the dialog.
 */
package app.touch

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle

class AlertDialogFragment2 : DialogFragment() {
    companion object {
        fun show(activity: Activity, message: String) {
            val fragment = AlertDialogFragment2()
            val arg = Bundle()
            arg.putString("message", message)
            fragment.arguments = arg
            fragment.show(activity.fragmentManager, "krt_alert_dialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(arguments.getString("message"))
        builder.setPositiveButton(android.R.string.ok, null)
        return builder.create()
    }
}
