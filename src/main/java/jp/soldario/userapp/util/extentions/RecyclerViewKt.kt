/*
 * Sets a RecyclerView's adapter from a Fragment. When the adapter is non-null, it is cleared again
 * in the fragment view lifecycle's onDestroy, so the destroyed view stops referencing it.
 */
package jp.soldario.userapp.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

fun Fragment.bindAdapterToViewLifecycle(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    recyclerView.adapter = adapter

    if (adapter == null) return

    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            recyclerView.adapter = null
        }
    })
}
