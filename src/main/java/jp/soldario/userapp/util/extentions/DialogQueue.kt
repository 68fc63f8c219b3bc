/*
 * Shows Android dialogs and keeps a list of the ones open, so that no dialog is drawn over a
 * permission dialog. showByType picks the rule for each request by its type. Each accepted dialog
 * joins the shared list and removes itself through a dismiss listener, so the list matches what is
 * open. A permission request is always shown, and first dismisses every tracked dialog and calls
 * each one's onAutoDismiss.
 */
package jp.soldario.userapp.util.extentions

import android.app.Dialog

class DialogQueue {
    enum class DialogType { None, LaunchTop, Permission, Vibrate, Progress }
    data class DialogData(val dialog: Dialog, val type: DialogType, val onAutoDismiss: () -> Unit)

    private val dialogs: MutableList<DialogData> = mutableListOf()

    /**
     * Only forgets the tracked entries; dialogs still on screen stay open.
     */
    fun clearAll() {
        dialogs.removeAll { true }
    }

    /**
     * Returns true when the dialog was shown and false when it was refused.
     */
    fun showByType(dialog: Dialog, type: DialogType, onAutoDismiss: () -> Unit): Boolean {
        val data = DialogData(dialog, type, onAutoDismiss)
        return when (data.type) {
            DialogType.Permission -> enqueuePermission(data)
            DialogType.LaunchTop -> enqueueLaunchTop(data)
            else -> enqueueDefault(data)
        }
    }

    private fun enqueueLaunchTop(data: DialogData): Boolean {
        // Only one LaunchTop dialog at a time, so a second request made while one is open is
        // refused.
        if (dialogs.any { it.type == data.type }) return false

        if (dialogs.any { it.type == DialogType.None }) return false

        // パーミッションダイアログ表示中は表示させない（ダイアログ上にダイアログが出ないようにする）
        if (dialogs.any { it.type == DialogType.Permission }) return false

        // This replaces any dismiss listener the caller had already set on the dialog.
        data.dialog.setOnDismissListener {
            // キューから抜く
            dialogs.remove(data)
        }
        dialogs.add(data)
        data.dialog.show()
        return true
    }

    private fun enqueueDefault(data: DialogData): Boolean {

        // パーミッションダイアログ表示中は表示させない（ダイアログ上にダイアログが出ないようにする）
        if (dialogs.any { it.type == DialogType.Permission }) return false
        data.dialog.setOnDismissListener {
            // キューから抜く
            dialogs.remove(data)
        }
        dialogs.add(data)
        data.dialog.show()
        return true
    }

    private fun enqueuePermission(data: DialogData): Boolean {
        // 実行中のユーザビリティダイアログがあれば消す
        dialogs.forEach {
            it.dialog.dismiss()
            it.onAutoDismiss()
        }

        data.dialog.setOnDismissListener {
            // キューから抜く
            dialogs.remove(data)
        }
        dialogs.add(data)
        data.dialog.show()
        return true
    }
}
