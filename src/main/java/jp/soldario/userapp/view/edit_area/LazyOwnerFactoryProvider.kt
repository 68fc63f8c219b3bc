/*
 * Picks the view model factory for a lazily resolved owner: the owner's own default factory if it
 * offers one, otherwise the fragment's default factory.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value creates the owner on the first call; later calls reuse the same
        // owner.
        return lazyOwner.value
            .run { this as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
