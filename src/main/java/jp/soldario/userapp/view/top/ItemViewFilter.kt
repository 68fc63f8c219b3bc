package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarItemView as a_2
import android.view.View

internal object ItemViewFilter : (View) -> a_2? {
    /**
     * Returns null for any view that is not an a_2, so mapNotNull drops it.
     */
    fun asItemView(itemView: View): a_2? = itemView as? a_2
    override fun invoke(itemView: View) = asItemView(itemView)
}
