package app.binding.adapter;

public abstract class ObservableExtensions
{
	/**
	 * Results are delivered on the Android main thread.
	 */
	public static final j6.l_2 observeOnMain(j6.l_2 $this$observeOnMain) {
		j6.l_2 observable = $this$observeOnMain.observeOn(l6.a_2.mainThread());
		return observable;
	}

	/**
	 * Subscription runs on the IO scheduler.
	 */
	public static final j6.l_2 subscribeOnIo (j6.l_2 $this$subscribeOnIo) {
		j6.l_2 observable = $this$subscribeOnIo.subscribeOn(h7.a_2.io());
		return observable;
	}
}
