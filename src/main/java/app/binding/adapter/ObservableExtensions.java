package app.binding.adapter;

public abstract class ObservableExtensions
{
	/**
	 * Results are delivered on the Android main thread.
	 */
	public static final io.reactivex.rxjava3.core.Observable observeOnMain(io.reactivex.rxjava3.core.Observable $this$observeOnMain) {
		io.reactivex.rxjava3.core.Observable observable = $this$observeOnMain.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
		return observable;
	}

	/**
	 * Subscription runs on the IO scheduler.
	 */
	public static final io.reactivex.rxjava3.core.Observable subscribeOnIo (io.reactivex.rxjava3.core.Observable $this$subscribeOnIo) {
		io.reactivex.rxjava3.core.Observable observable = $this$subscribeOnIo.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
		return observable;
	}
}
