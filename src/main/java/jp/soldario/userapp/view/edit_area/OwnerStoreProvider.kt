/*
 * Passes an owner producer through, calling it again on every invoke rather than caching the
 * owner.
 */
package jp.soldario.userapp.view.edit_area

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
