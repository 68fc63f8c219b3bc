package disposables3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.disposables.Disposable;
import org.junit.Test;

/** As its container interface says: remove detaches a disposable and leaves it running, delete also disposes it. */
public class CompositeDisposableTest {
    @Test
    public void removeDetachesAndDeleteDisposes() {
        CompositeDisposable container = new CompositeDisposable();
        Disposable kept = Disposable.empty();
        Disposable ended = Disposable.empty();
        container.add(kept);
        container.add(ended);

        assertTrue(container.remove(kept));
        assertFalse(kept.isDisposed());
        assertTrue(container.delete(ended));
        assertTrue(ended.isDisposed());
    }
}
