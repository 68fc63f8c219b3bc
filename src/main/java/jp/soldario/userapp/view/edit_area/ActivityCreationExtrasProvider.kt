/*
 * Supplies creation extras for an activity-scoped view model: a caller-given producer wins,
 * otherwise the host activity's default extras are used.
 */
package jp.soldario.userapp.view.edit_area

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.run {
            return this()
        }
        // requireActivity throws when the fragment is not attached, so this runs only after
        // attach.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
