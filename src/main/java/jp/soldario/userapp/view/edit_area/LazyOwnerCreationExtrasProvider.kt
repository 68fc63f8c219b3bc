/*
 * Supplies creation extras for a view model whose owner is resolved lazily: an explicit producer
 * takes priority, otherwise the owner's defaults are used.
 */
package jp.soldario.userapp.view.edit_area

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.run {
            return this()
        }
        // Reading the lazy value creates the owner on first use; an owner without a default
        // factory yields empty extras.
        return lazyOwner.value
            .run { this as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
