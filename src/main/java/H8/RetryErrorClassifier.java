/*
 * Decides, for each (attempt, error) pair, whether the retryWhen handler should resubscribe. A
 * Single of Unit asks for another try, while an error Single ends retrying with the original
 * error.
 */
package H8;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

import kotlin.Unit;

import java.io.IOException;
import java.net.UnknownHostException;

import kotlin.Pair;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

// Retries up to three attempts on server (5xx) errors and I/O errors other than unknown host or JSON errors.
public final class RetryErrorClassifier implements Function {

    public static final RetryErrorClassifier INSTANCE = new RetryErrorClassifier();

    @Override
    public Object apply(Object input) {
        return classifyRetryError((Pair) input);
    }

    public final SingleSource classifyRetryError(Pair pair) {

        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

        int attempt = ((Number) pair.getFirst()).intValue();
        Throwable error = (Throwable) pair.getSecond();
        Single result;

        // This check comes first, so past the cap no error type is retried; with numbering from 1,
        // the fourth failure is returned as-is.
        if (attempt > 3) {
            result = Single.error(error);
        } else if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            // Only status codes 500 through 599 retry; for example 503 retries, while 404 or 429
            // fail at once.
            if (500 <= code && code < 600) {
                // Emitting Unit is the signal that makes retryWhen subscribe to the source again.
                result = Single.just(Unit.INSTANCE);
            } else {
                result = Single.error(error);
            }
        } else {
            // UnknownHostException is an IOException, so it has to be excluded before the
            // IOException test; any throwable that is not an IOException ends up in the last
            // branch and fails.
            result = (((error instanceof UnknownHostException)

                    || (error instanceof JsonDataException))

                    || (error instanceof JsonEncodingException)) ? Single.error(error) : error instanceof IOException ? Single.just(Unit.INSTANCE) : Single.error(error);
        }
        return result;
    }
}
