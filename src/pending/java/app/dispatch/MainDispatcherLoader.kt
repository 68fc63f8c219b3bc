/*
 * Creates the main-thread coroutine dispatcher once, backed by an asynchronous Handler on the main
 * looper, and yields null instead of throwing if that fails.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainDispatcherLoader {

  @Volatile
  private var choreographer: Choreographer? = null

  @JvmField
  val mainDispatcher: MainDispatcherBase? =
    runCatching {
      val mainLooper = Looper.getMainLooper()
      // Handler の生成に失敗した場合は例外を呼び出し元に上げず null とする
      HandlerContext(createHandler(mainLooper, true))
    }.getOrNull()

  fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
      // From API 28 the static Handler.createAsync is used. Older versions reflect on the (Looper,
      // Callback, boolean) constructor and fall back to a plain Handler only on
      // NoSuchMethodException. Other reflection errors propagate, and mainDispatcher's runCatching
      // turns them into null.
      if (Build.VERSION.SDK_INT >= 28) Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler // API28以上はstatic関数
      else try {
        // 非同期指定付きのコンストラクタをリフレクションで呼び出す
        Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.java
        ).newInstance(looper, null, true)
      } catch (debugReflectionException: NoSuchMethodException) {
        // コンストラクタが見つからない場合は通常の Handler を使う
        Handler(looper)
      }
    } else
      Handler(looper)
  }
}
