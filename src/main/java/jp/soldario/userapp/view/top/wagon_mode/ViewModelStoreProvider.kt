/*
 * Returns the host activity's view-model store, so view models obtained through it are shared at
 * activity scope.
 */
package jp.soldario.userapp.view.top.wagon_mode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
