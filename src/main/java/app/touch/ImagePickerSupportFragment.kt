/*
 * Lets an androidx Fragment pick one image through the system content picker and report it to a
 * callback. The first resume marks the fragment as launched and starts an openable image
 * GET_CONTENT intent with request code 1. The result goes to the callback, which is then cleared,
 * and the fragment removes itself.
 */
package app.touch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import io.karte.android.inappmessaging.InAppMessaging

class ImagePickerSupportFragment : androidx.fragment.app.Fragment() {
    private var launched = false
    private var callback: ((Array<Uri>?) -> Unit)? = null

    companion object {
        fun create() = ImagePickerSupportFragment()
    }

    private fun removeSelf() {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    fun setCallback(callback: ((Array<Uri>?) -> Unit)?) {
        this.callback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A Uri comes through only for request code 1, RESULT_OK and non-null data; otherwise the
        // callback receives null rather than an empty array.
        val uri: Uri? = if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.data
        } else {
            null
        }
        callback?.invoke(uri?.let {
            arrayOf(it)
        })
        callback = null
        removeSelf()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the callback on detach keeps a detached fragment from invoking it if a result
        // arrives later.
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
            // Reached on any resume after the first, so a fragment left behind without a delivered
            // result still gets removed.
            removeSelf()
        }
    }
}
