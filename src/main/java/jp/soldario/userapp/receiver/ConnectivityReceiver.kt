/*
 * Reports location and network availability to every listener in a shared list each time a
 * broadcast arrives. Both states are queried afresh rather than read from the intent.
 */
package jp.soldario.userapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager

/**
 * 位置情報とネットワークの状態を登録されたリスナーへ通知する
 */
class ConnectivityReceiver : BroadcastReceiver() {

  companion object {
    /**
     * Lives in the companion object, so all receiver instances notify the same list.
     */
    var listeners = mutableListOf<ConnectivityListener>()
  }

  private fun isNetworkConnected(context: Context): Boolean {
    val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = conMgr.activeNetworkInfo
    // With no active network, activeNetworkInfo is null and the result is false.
    return activeNetwork?.isConnectedOrConnecting ?: false
  }

  private fun isLocationEnabled(context: Context): Boolean {
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Location counts as enabled when either the GPS or the network provider is on.
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
  }

  override fun onReceive(context: Context, intent: Intent?) {
    for (listener in listeners) {
      listener.onStatusChanged(isLocationEnabled(context), isNetworkConnected(context))
    }
  }

  interface ConnectivityListener {
    fun onStatusChanged(isLocationEnabled: Boolean, isNetworkConnected: Boolean)
  }
}
