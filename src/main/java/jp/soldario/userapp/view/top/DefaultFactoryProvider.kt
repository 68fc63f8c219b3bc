/*
 * Supplies the activity's default view model factory, read from the activity each time it is
 * invoked.
 */
package jp.soldario.userapp.view.top

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** ViewModel ファクトリのプロバイダー。 */
class DefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
