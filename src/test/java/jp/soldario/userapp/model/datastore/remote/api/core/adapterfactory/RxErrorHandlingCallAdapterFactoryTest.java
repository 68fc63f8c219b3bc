/*
 * Checks how RxErrorHandlingCallAdapterFactory turns HTTP failures into errors on a Retrofit
 * Single. Each test builds a service whose OkHttp interceptor answers with one fixed status and a
 * "{}" body. It then waits up to five seconds for the Single to fail with the expected exception
 * type.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory;

import io.reactivex.Single;
import jp.soldario.userapp.domain.error.InvalidTokenException;
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/** HTTP 401 and 400 reach subscribers as the app's exceptions; other failures pass unchanged. */
@RunWith(RobolectricTestRunner.class)
public class RxErrorHandlingCallAdapterFactoryTest {
    interface Service {
        @GET("x")
        Single<ResponseBody> get();
    }

    /**
     * Every call gets the given status with message "status " plus the code.
     */
    private static Service serviceAnswering(int code) {
        // The interceptor answers every call itself, so no request leaves the process.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status " + code)
                .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build()).build();
        // The host is never contacted, since the interceptor returns before any connection is
        // made.
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build().create(Service.class);
    }

    @Test
    public void unauthorizedBecomesInvalidToken() {
        // A 401 reaches the subscriber as InvalidTokenException.
        serviceAnswering(401).get().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(InvalidTokenException.class);
    }

    @Test
    public void badRequestBecomesBadRequestThrowable() {
        // A 400 becomes BadRequestThrowable.
        serviceAnswering(400).get().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(BadRequestThrowable.class);
    }

    @Test
    public void serverErrorPassesThrough() {
        // A 500 stays Retrofit's own HttpException.
        serviceAnswering(500).get().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(HttpException.class);
    }
}
