/*
 * Checks RetryErrorClassifier on pairs of attempt number and error. A Unit value means the request
 * is retried, and an error means the chain ends with that same throwable.
 */
package H8;

import com.squareup.moshi.JsonEncodingException;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import kotlin.Pair;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** Which request errors are retried (a value re-subscribes the request) and which end the chain. */
public class RetryErrorClassifierTest {
    private static TestObserver<Object> classify(int attempt, Throwable error) {
        // Subscribes a TestObserver to the classifier's result, which is cast to a Single.
        return ((Single<Object>) RetryErrorClassifier.INSTANCE.classifyRetryError(new Pair<>(attempt, error))).test();
    }

    private static HttpException http(int code) {
        // Builds an HttpException from an error response with the given status code and an empty
        // body.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void serverErrorsAndOtherIoErrorsAreRetriedThreeTimes() {
        classify(1, http(503)).assertValue(Unit.INSTANCE);
        classify(3, new SocketTimeoutException()).assertValue(Unit.INSTANCE);
        // Kept in a variable so assertError can match this exact instance; at attempt 4 the
        // timeout is no longer retried.
        SocketTimeoutException fourth = new SocketTimeoutException();
        classify(4, fourth).assertError(fourth);
    }

    @Test
    public void clientErrorsUnknownHostAndJsonErrorsFailAtOnce() {
        HttpException notFound = http(404);
        classify(1, notFound).assertError(notFound);
        UnknownHostException unknownHost = new UnknownHostException();
        classify(1, unknownHost).assertError(unknownHost);
        // Although it is declared as an IOException, this JSON error still fails at once, unlike
        // the socket timeout above.
        IOException json = new JsonEncodingException("bad");
        classify(1, json).assertError(json);
    }
}
