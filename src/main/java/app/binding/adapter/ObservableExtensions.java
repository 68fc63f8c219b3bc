/*
 * Two RxJava helpers that can be chained on one stream. One delivers downstream events on the
 * Android main thread, and the other runs subscription work on the I/O scheduler.
 */
package app.binding.adapter;

public abstract class ObservableExtensions
{
	public static final io.reactivex.Observable observeOnMain(io.reactivex.Observable $this$observeOnMain) {
		return $this$observeOnMain.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

	public static final io.reactivex.Observable subscribeOnIo (io.reactivex.Observable $this$subscribeOnIo) {
		return $this$subscribeOnIo.subscribeOn(io.reactivex.schedulers.Schedulers.io());
	}
}
