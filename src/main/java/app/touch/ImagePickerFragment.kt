/*
 * Opens the system content picker for one image, reports the result to a callback and then removes
 * itself. On its first resume it launches an openable image GET_CONTENT intent with request code
 * 1. Any later resume without a launch only removes the fragment.
 */
package app.touch

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import io.karte.android.inappmessaging.InAppMessaging

class ImagePickerFragment : Fragment() {
    /**
     * Set on the first resume so that the resume after the picker returns does not open it again.
     */
    private var launched = false
    private var callback: ((Array<Uri>?) -> Unit)? = null

    companion object {
        fun create() = ImagePickerFragment()
    }

    private fun removeSelf() {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    fun setCallback(callback: ((Array<Uri>?) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Only request code 1 with RESULT_OK and non-null data yields a one-element Uri array; a
     * cancel or any other result passes null to the callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri: Uri? = if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.data
        } else {
            null
        }
        callback?.invoke(uri?.let {
            arrayOf(it)
        })
        // Clearing the callback means it runs at most once; the fragment then removes itself.
        callback = null
        removeSelf()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()

        if (!launched) {
            launched = true
            InAppMessaging.c()?.y(activity)
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            startActivityForResult(intent, 1)
        } else {
            removeSelf()
        }
    }
}
