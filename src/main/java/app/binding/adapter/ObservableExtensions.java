package app.binding.adapter;

public abstract class ObservableExtensions
{
	/**
	 * Results are delivered on the Android main thread.
	 */
	public static final io.reactivex.Observable observeOnMain(io.reactivex.Observable $this$observeOnMain) {
		io.reactivex.Observable observable = $this$observeOnMain.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		return observable;
	}

	/**
	 * Subscription runs on the IO scheduler.
	 */
	public static final io.reactivex.Observable subscribeOnIo (io.reactivex.Observable $this$subscribeOnIo) {
		io.reactivex.Observable observable = $this$subscribeOnIo.subscribeOn(io.reactivex.schedulers.Schedulers.io());
		return observable;
	}
}
