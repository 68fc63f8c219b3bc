package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarItemView
import android.view.View

internal object FooterBadgeItemFilter : (View) -> NavigationBarItemView? {
    /**
     * Returns null for any view that is not a NavigationBarItemView, so mapNotNull drops it.
     */
    fun asItemView(itemView: View): NavigationBarItemView? = itemView as? NavigationBarItemView
    override fun invoke(itemView: View) = asItemView(itemView)
}
