/*
 * Activity result callback that casts the result to a nullable Boolean and then ignores it.
 */
package jp.soldario.userapp.view.top

import androidx.activity.result.ActivityResultCallback

/** ActivityResult のコールバック（処理なし）。 */
object NoOpResultCallback : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = handleResult(result as Boolean?)
    fun handleResult(result: Boolean?) = Unit
}
