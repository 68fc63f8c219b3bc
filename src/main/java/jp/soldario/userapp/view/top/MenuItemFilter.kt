package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarMenuView
import android.view.View

private object MenuItemFilter : (View) -> NavigationBarMenuView? {
    /**
     * Returns null for any child that is not a NavigationBarMenuView, so mapNotNull drops it.
     */
    fun asMenuItem(child: View): NavigationBarMenuView? = child as? NavigationBarMenuView
    override fun invoke(child: View) = asMenuItem(child)
}
