package app.binding.adapter;

public abstract class ObservableExtensions
{
	/**
	 * Results are delivered on the Android main thread.
	 */
	public static final io.reactivex.rxjava3.core.Observable observeOnMain(io.reactivex.rxjava3.core.Observable $this$observeOnMain) {
		io.reactivex.rxjava3.core.Observable observable = $this$observeOnMain.observeOn(l6.a_2.mainThread());
		return observable;
	}

	/**
	 * Subscription runs on the IO scheduler.
	 */
	public static final io.reactivex.rxjava3.core.Observable subscribeOnIo (io.reactivex.rxjava3.core.Observable $this$subscribeOnIo) {
		io.reactivex.rxjava3.core.Observable observable = $this$subscribeOnIo.subscribeOn(h7.a_2.io());
		return observable;
	}
}
