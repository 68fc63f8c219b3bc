/*
 * Wraps Retrofit's standard RxJava 2 call adapter so that a 401 from an API call surfaces as
 * InvalidTokenException and a 400 as BadRequestThrowable. For each service method, get finds which
 * reactive type the method returns, asks the standard factory for its adapter and wraps it. At
 * call time, adapt builds the reactive stream and attaches onErrorResumeNext with the mapping for
 * that type. Other errors and all successful results pass through unchanged.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.soldario.userapp.domain.error.InvalidTokenException;
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable;

import retrofit2.HttpException;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * These are compared against HttpException.response().code(). Only exact matches are remapped,
     * so codes such as 403 or 500 pass through.
     */
    private static final int BAD_REQUEST_CODE = 400;
    private static final int INVALID_TOKEN_CODE = 401;
    /**
     * The standard factory does the real work of turning a Call into a Flowable, Single, Maybe,
     * Completable or Observable; this class only adds error mapping on top.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private, so callers obtain instances through create, which is typed as CallAdapter.Factory
     * for registration with Retrofit.
     */
    private RxErrorHandlingCallAdapterFactory() {
        this.original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // getRawType strips generics, so Single<Foo> yields Single.class and maps to SINGLE. A
        // return type outside the five enum classes, such as Call<Foo>, makes findByClass throw
        // IllegalArgumentException before the standard factory is consulted.
        ObservableType observableType = ObservableType.findByClass(CallAdapter.Factory.getRawType(returnType));
        return new RxJavaCallAdapterWrapper(this.original.get(returnType, annotations, retrofit), observableType);
    }

    public enum ObservableType {
        FLOWABLE(Flowable.class),
        SINGLE(Single.class),
        MAYBE(Maybe.class),
        COMPLETABLE(Completable.class),
        OBSERVABLE(Observable.class);

        private final Class<?> clazz;

        ObservableType(Class clazz) {
            this.clazz = clazz;
        }

        /**
         * Matches by exact class identity, not assignability, so a subclass of one of these types
         * is not found and the lookup throws.
         */
        public static ObservableType findByClass(Class<?> clazz) {
            for (ObservableType type : values()) {
                if (type.clazz == clazz) {
                    return type;
                }
            }
            throw new IllegalArgumentException("no such type: " + clazz.getCanonicalName());
        }
    }

    public static class RxJavaCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, Object> original;
        private final ObservableType observableType;

        public RxJavaCallAdapterWrapper(CallAdapter<R, Object> original, ObservableType observableType) {
            this.original = original;
            this.observableType = observableType;
        }

        /**
         * Casts without checking. Each caller tests instanceof HttpException first, and the
         * short-circuiting || skips this call for non-HTTP errors.
         */
        private boolean isBadRequest(Throwable throwable) {
            int httpCode = ((HttpException) throwable).response().code();
            return httpCode == BAD_REQUEST_CODE;
        }

        private boolean isInvalidToken(Throwable throwable) {
            int httpCode = ((HttpException) throwable).response().code();
            return httpCode == INVALID_TOKEN_CODE;
        }

        // HTTP 401 becomes InvalidTokenException, HTTP 400 becomes BadRequestThrowable, anything else passes through.
        private Publisher adaptFlowableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Flowable.error(throwable) : Flowable.error(new BadRequestThrowable()) : Flowable.error(new InvalidTokenException());
        }

        private SingleSource adaptSingleError(Throwable throwable) {
            // Example: an HttpException with code 404 fails both tests, so Single.error re-emits
            // that same exception and the caller still sees its response.
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Single.error(throwable) : Single.error(new BadRequestThrowable()) : Single.error(new InvalidTokenException());
        }

        private MaybeSource adaptMaybeError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Maybe.error(throwable) : Maybe.error(new BadRequestThrowable()) : Maybe.error(new InvalidTokenException());
        }

        private CompletableSource adaptCompletableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Completable.error(throwable) : Completable.error(new BadRequestThrowable()) : Completable.error(new InvalidTokenException());
        }

        private ObservableSource adaptObservableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Observable.error(throwable) : Observable.error(new BadRequestThrowable()) : Observable.error(new InvalidTokenException());
        }

        @Override
        public Type responseType() {
            // Delegates so that Retrofit converts the response body to the same type the standard
            // adapter expects, such as Foo for Single<Foo>.
            return this.original.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            this.original.adapt(call);
            // The branch is fixed by the type found in get. Each enum constant has a case, so the
            // exception below is reached only if a new constant is added without one.
            switch (observableType) {
                case OBSERVABLE:
                    // onErrorResumeNext swaps an upstream error for the source returned by the
                    // mapper, so subscribers receive the remapped exception instead of the
                    // HttpException; emitted values are not touched.
                    return ((Observable) this.original.adapt(call)).onErrorResumeNext((Function<Throwable, ObservableSource>) t -> this.adaptObservableError(t));
                case FLOWABLE:
                    return ((Flowable) this.original.adapt(call)).onErrorResumeNext((Function<Throwable, Publisher>) t -> this.adaptFlowableError(t));
                case COMPLETABLE:
                    return ((Completable) this.original.adapt(call)).onErrorResumeNext((Function<Throwable, CompletableSource>) t -> this.adaptCompletableError(t));
                case SINGLE:
                    return ((Single) this.original.adapt(call)).onErrorResumeNext((Function<Throwable, SingleSource>) t -> this.adaptSingleError(t));
                case MAYBE:
                    return ((Maybe) this.original.adapt(call)).onErrorResumeNext((Function<Throwable, MaybeSource>) t -> this.adaptMaybeError(t));
            }
            throw new IllegalStateException("compatible observable not found.");
        }
    }
}
