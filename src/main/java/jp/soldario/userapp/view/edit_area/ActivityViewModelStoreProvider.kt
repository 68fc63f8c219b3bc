/*
 * Returns the host activity's view model store on each call; this throws if the fragment has no
 * activity yet.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
