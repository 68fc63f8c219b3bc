/*
 * Returns the host activity's default view model factory on each call, so the fragment gets view
 * models scoped to its activity.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
