/*
 * Page transformer that leaves each page untouched, adding no visual effect while paging.
 */
package jp.soldario.userapp.view.top

import android.view.View
import androidx.viewpager2.widget.ViewPager2

object NoOpPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) = Unit
}
