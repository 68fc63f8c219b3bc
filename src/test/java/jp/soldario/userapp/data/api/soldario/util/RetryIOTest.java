/*
 * Each test runs retryIO inside runBlocking with a block that throws a given failure on its first
 * calls and returns a value afterwards, counting every call in calls. The retry limit passed is 3,
 * so the counts show how many attempts retryIO made. Every collaborator that retryIO takes besides
 * Moshi and the client code is a proxy that fails on any call, so these tests also require that
 * retryIO never touches them on these paths.
 */
package jp.soldario.userapp.data.api.soldario.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.model.value.CarTypeCode2;
import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.reflect.Proxy;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * retryIO's rule: a plain I/O failure is retried (up to maxRetries, then one last call whose failure reaches the
 * caller), while an API error other than the expired-token code is thrown at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RetryIOTest {

    /**
     * JUnit creates a new instance for each test, so the count starts at zero in every test.
     */
    private int calls;

    @Test
    public void retriesIOFailuresThenReturnsTheResult() throws Exception {
        // Calls 1 and 2 throw and call 3 returns, so three calls in all.
        Object result = run(failing(new IOException("timeout"), 2, "ok"));
        assertEquals("ok", result);
        assertEquals(3, calls);
    }

    @Test
    public void lastIOFailureReachesTheCaller() throws Exception {
        IOException failure = new IOException("down");
        try {
            // Every call throws: three retried calls plus the last call make 4, and the last
            // call's exception arrives unchanged.
            run(failing(failure, 10, "never"));
            fail("expected the I/O failure");
        } catch (IOException e) {
            assertSame(failure, e);
        }
        assertEquals(4, calls);
    }

    @Test
    public void apiErrorIsNotRetried() throws Exception {
        SoldarioApiException failure = new SoldarioApiException("coupon_history_list", SoldarioErrorCode.E00001, null);
        try {
            run(failing(failure, 10, "never"));
            fail("expected the API error");
        } catch (SoldarioApiException e) {
            assertSame(failure, e);
        }
        assertEquals(1, calls);
    }

    /**
     * The returned block throws on calls 1 to times and returns value after that.
     */
    private Function1<Continuation<? super Object>, Object> failing(Throwable failure, int times, Object value) {
        return continuation -> {
            calls++;
            if (calls <= times) {
                // sneakyThrow lets a checked IOException escape Function1.invoke, which declares
                // no checked exceptions.
                RetryIOTest.<RuntimeException>sneakyThrow(failure);
            }
            return value;
        };
    }

    /**
     * throws IOException is declared because Java rejects a catch of a checked exception that the
     * try body cannot throw.
     */
    private Object run(Function1<Continuation<? super Object>, Object> block) throws InterruptedException, IOException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SoldarioApiExtensionKt.retryIO(3, 1L, 4L, 2.0, block, new Moshi.Builder().build(),
                        new CarTypeCode2("client"), unused(RetrofitBaseSystemApiAuthService.class),
                        unused(RetrofitBaseSystemApiService.class), unused(CachedStore.class), unused(UserStore.class),
                        unused(ValueSlot.class), continuation));
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Any method call on the proxy throws an AssertionError naming the method.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            throw new AssertionError("not used on this path: " + method.getName());
        });
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        // The cast to E is erased, so t itself is thrown unchanged, which the assertSame checks
        // rely on.
        throw (E) t;
    }
}
