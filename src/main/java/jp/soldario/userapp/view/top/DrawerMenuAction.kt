/*
 * Routes a bottom navigation item click to the matching view model handler by the clicked view's
 * id, and does nothing for any other id. The menu tab also opens the navigation drawer from the
 * start edge, after requesting a layout pass on the binding root's parent.
 */
package jp.soldario.userapp.view.top

import com.google.android.material.navigation.NavigationBarItemView
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.util.ClickAction
import resources.Ids

/** メニュー項目押下時の処理。 */
class DrawerMenuAction(
    private val view: NavigationBarItemView,
    private val activity: TopViewActivity,
) : ClickAction {

    override fun perform() {
        when (view.id) {
            Ids.normalTab ->
                TopViewActivity.getViewModelOf(activity).onNormalTabClick()
            Ids.reservationTab ->
                TopViewActivity.getViewModelOf(activity).onReservationTabClick()
            Ids.pointTab ->
                TopViewActivity.getViewModelOf(activity).onPointTabClick()
            Ids.walletTab ->
                TopViewActivity.getViewModelOf(activity).onWalletTabClick()
            Ids.menuTab -> {
                TopViewActivity.getViewModelOf(activity).onMenuTabClick()
                val binding = TopViewActivity.getBindingOf(activity)
                binding.root.parent.requestLayout()
                // One-shot listener: on the first slide callback it requests another layout and
                // then removes itself, so repeated menu clicks do not pile up listeners on the
                // drawer.
                binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        val binding = TopViewActivity.getBindingOf(activity)
                        binding.root.parent.requestLayout()
                        binding.drawerLayout.removeDrawerListener(this)
                    }
                })
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }
}
