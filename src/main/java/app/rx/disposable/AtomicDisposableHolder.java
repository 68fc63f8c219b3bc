/*
 * Completable observer base that keeps its upstream Disposable in an AtomicReference, so
 * subscribing and disposing can happen on different threads. onSubscribe stores only the first
 * Disposable and then calls the onDisposed hook. dispose swaps in the DISPOSED marker, which
 * isDisposed checks for.
 */
package app.rx.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

/**
 * {@link CompletableObserver}
 * 包装一个{@link Disposable},接受在任意线程的disposable
 */
public abstract class AtomicDisposableHolder implements CompletableObserver, Disposable {

	public final AtomicReference<Disposable> disposable = new AtomicReference<>();

	/**
	 * 是否已被disposed
	 *
	 * @return {@code true} 已被disposed
	 */
	@Override
	public final boolean isDisposed() {
		return disposable.get() == DisposableHelper.DISPOSED;
	}

	/**
	 * 订阅成功设置disposable之后会被调用
	 */
	public void onDisposed() {
		// do nothing
	}

	/**
	 * 观察者可在任意线程onSubscribe调用
	 *
	 * @param d the {@link Disposable} to set
	 */
	@Override
	public final void onSubscribe(final Disposable d) {
		// setOnce refuses to replace a Disposable that is already stored: the extra one is
		// disposed, and the hook is skipped.
		if (EndConsumerHelper.setOnce(disposable, d, getClass())) {
			onDisposed();
		}
	}

	/**
	 * 任意线程可调用
	 */
	@Override
	public final void dispose() {
		DisposableHelper.dispose(disposable);
	}
}
