/*
 * Reselecting a bottom navigation item that is already selected does nothing.
 */
package jp.soldario.userapp.view.top

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/** ボトムナビゲーションの再選択リスナー（処理なし）。 */
object NoOpNavigationListener : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
