/*
 * Supplies the activity's view model store each time it is invoked.
 */
package jp.soldario.userapp.view.top

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** ViewModelStore プロバイダー。 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
