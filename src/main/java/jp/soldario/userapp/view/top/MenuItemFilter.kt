package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarMenuView as b_2
import android.view.View

private object MenuItemFilter : (View) -> b_2? {
    /**
     * Returns null for any child that is not a b_2, so mapNotNull drops it.
     */
    fun asMenuItem(child: View): b_2? = child as? b_2
    override fun invoke(child: View) = asMenuItem(child)
}
