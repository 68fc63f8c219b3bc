/*
 * Returns the host activity's default view-model factory instead of the fragment's own.
 */
package jp.soldario.userapp.view.top.wagon_mode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment has no attached activity.
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
