/*
 * Launches a coroutine in the fragment's lifecycleScope that calls loadWagonModel; execute returns
 * without waiting for it.
 */
package jp.soldario.userapp.view.top.wagon_mode

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StartWagonModelLoad(
    private val fragment: WagonModeFragment,
) : () -> Unit {
    override fun invoke() = execute()
    fun execute() {
        // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            WagonModeFragment.accessViewModel(fragment).loadWagonModel()
        }
    }
}
