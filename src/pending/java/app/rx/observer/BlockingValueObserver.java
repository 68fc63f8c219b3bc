package app.rx.observer;

public final class BlockingValueObserver extends BlockingSingleObserver {
    // Keeps only the first item and cancels the upstream afterwards.
    @Override
    public void b(Object obj) {
        if (this.value == null) {
            this.value = obj;
            this.upstream.f();
            countDown();
        }
    }

    @Override
    public void onError(Throwable th) {
        // An error after the first item is dropped, but the latch is still released.
        if (this.value == null) {
            this.error = th;
        }
        countDown();
    }
}
