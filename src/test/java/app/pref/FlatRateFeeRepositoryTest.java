/*
 * Builds FlatRateFeeRepository over a ReserveApi proxy that answers only reserveFlatRateFeeList
 * with a prepared Single. The tests read the repository's data source before and after fetch(). On
 * success the exact response object ends up inside the Option. An error Single comes out through
 * fetch() and leaves the Option empty.
 */
package app.pref;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.remote.ReserveApi;
import io.reactivex.rxjava3.core.Single;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse;
import jp.soldario.userapp.util.Option;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The flat-rate fee store the reservation's fare info reads: it holds nothing until fetch() has asked the reserve
 * API, then holds the API's answer; a failed fetch leaves it empty and reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FlatRateFeeRepositoryTest {

    private static ReserveApi api(Single answer) {
        // A dynamic proxy avoids implementing every ReserveApi method. Any other method throws, so
        // the test also shows that fetch() calls no other method.
        return (ReserveApi) Proxy.newProxyInstance(ReserveApi.class.getClassLoader(), new Class<?>[]{ReserveApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("reserveFlatRateFeeList")) return answer;
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    @Test
    public void holdsTheFetchedFeeList() {
        GetReserveFlatRateFeeListResponse response = new GetReserveFlatRateFeeListResponse(Collections.singletonList(
                new GetReserveFlatRateFeeListResponse.FlatRateReserveFee(3L, 12, 1500)));
        FlatRateFeeRepository repository = new FlatRateFeeRepository(api(Single.just(response)));

        // blockingFirst takes the first item the data source emits, and before fetch() that item
        // is a None Option.
        assertTrue(((Option<?>) repository.getDataSource().blockingFirst()).isNone());
        repository.fetch().blockingAwait();
        // assertSame shows the stored value is the API's own response instance, not an equal copy.
        assertSame(response, ((Option<?>) repository.getDataSource().blockingFirst()).getOrNull());
    }

    @Test
    public void failedFetchLeavesItEmpty() {
        FlatRateFeeRepository repository = new FlatRateFeeRepository(api(Single.error(new IllegalStateException("offline"))));

        // test().awaitDone waits up to five seconds for the Completable to end before the error
        // type is checked; blockingAwait would throw here instead.
        repository.fetch().test().awaitDone(5, TimeUnit.SECONDS).assertError(IllegalStateException.class);
        assertTrue(((Option<?>) repository.getDataSource().blockingFirst()).isNone());
    }
}
