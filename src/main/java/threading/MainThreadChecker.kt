package threading

import io.reactivex.rxjava3.android.MainThreadDisposable

/**
 * Checks that the caller runs on the main thread, where the view model's pickers and their cached
 * candidates are read and written.
 */
object MainThreadChecker {

    @JvmStatic
    fun check() {
        MainThreadDisposable.verifyMainThread()
    }
}
