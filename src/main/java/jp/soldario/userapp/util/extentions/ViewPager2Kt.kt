/*
 * Wraps ViewPager2 user input toggling and binds a pager adapter to a Fragment's view lifecycle.
 * The adapter is set at once and, if non-null, is set to null in the view lifecycle's onDestroy so
 * the destroyed pager stops holding it.
 */
package jp.soldario.userapp.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setPagerUserInputEnabled(isEnabled: Boolean) {
    setUserInputEnabled(isEnabled)
}

fun Fragment.bindAdapterToViewLifecycle(viewPager: ViewPager2, adapter: RecyclerView.Adapter<*>?) {
    viewPager.adapter = adapter

    if (adapter == null) return

    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewPager.adapter = null
        }
    })
}
