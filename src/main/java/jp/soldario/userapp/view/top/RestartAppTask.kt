/*
 * Asks the view model to prepare data, then restarts the app at the splash screen and kills the
 * current process.
 */
package jp.soldario.userapp.view.top

import android.content.Context
import android.content.Intent
import jp.soldario.userapp.view.splash.SplashActivity

/** アプリの再起動処理を行う。 */
internal suspend fun restartApp(activity: TopViewActivity, context: Context, intent: Intent) {
    TopViewActivity.getViewModelOf(activity).prepareData()

    val newIntent = Intent(context, SplashActivity::class.java)
    // NEW_TASK with CLEAR_TASK clears the existing task, so the splash screen becomes its new
    // root.
    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(newIntent)
    activity.finish()
    android.os.Process.killProcess(android.os.Process.myPid())
}
