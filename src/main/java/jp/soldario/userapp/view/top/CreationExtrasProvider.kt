/*
 * Supplies view model creation extras, using the given producer when it is present and otherwise
 * the activity's default extras.
 */
package jp.soldario.userapp.view.top

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras プロバイダー。 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
