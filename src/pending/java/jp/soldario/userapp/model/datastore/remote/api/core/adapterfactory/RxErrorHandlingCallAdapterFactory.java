package jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jp.soldario.userapp.domain.error.InvalidTokenException;
import jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable.BadRequestThrowable;

import retrofit2.HttpException;

import xd.b_2;
import xd.c_2;
import xd.s_2;

import yd.g_2;

/**
 * Wraps the RxJava call adapter so HTTP 400 and 401 reach subscribers as app exceptions instead of
 * raw HttpException.
 */
public class RxErrorHandlingCallAdapterFactory extends c_2.a_2 {
    private static final int BAD_REQUEST_CODE = 400;
    private static final int INVALID_TOKEN_CODE = 401;
    private final g_2 original;

    private RxErrorHandlingCallAdapterFactory() {
        // Every adapter this factory returns delegates to this one base factory.
        this.original = g_2.a();
    }

    public static c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public c_2<?, ?> get(Type returnType, Annotation[] annotations, s_2 retrofit) {
        // Throws IllegalArgumentException if the service method's return type is none of the five
        // reactive types.
        ObservableType observableType = ObservableType.findByClass(c_2.a_2.getRawType(returnType));
        return new RxJavaCallAdapterWrapper(this.original.get(returnType, annotations, retrofit), observableType);
    }

    public enum ObservableType {
        FLOWABLE(io.reactivex.rxjava3.core.Flowable.class),
        SINGLE(Single.class),
        MAYBE(Maybe.class),
        COMPLETABLE(io.reactivex.rxjava3.core.Completable.class),
        OBSERVABLE(Observable.class);

        private final Class<?> clazz;

        ObservableType(Class clazz) {
            this.clazz = clazz;
        }

        /**
         * Matches by exact class identity, so subclasses or other types are not found.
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

    public static class RxJavaCallAdapterWrapper<R> implements c_2<R, Object> {
        private final c_2<R, Object> original;
        private final ObservableType observableType;

        public RxJavaCallAdapterWrapper(c_2<R, Object> original, ObservableType observableType) {
            this.original = original;
            this.observableType = observableType;
        }

        /**
         * Only valid for an HttpException; callers check the type before calling.
         */
        private boolean isBadRequest(Throwable throwable) {
            int httpCode = ((HttpException) throwable).c().b();
            return httpCode == 400;
        }

        private boolean isInvalidToken(Throwable throwable) {
            int httpCode = ((HttpException) throwable).c().b();
            return httpCode == 401;
        }

        // HTTP 401 becomes InvalidTokenException, HTTP 400 becomes BadRequestThrowable, anything else passes through.
        private pd.a_2 adaptFlowableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? io.reactivex.rxjava3.core.Flowable.o(throwable) : io.reactivex.rxjava3.core.Flowable.o(new BadRequestThrowable()) : io.reactivex.rxjava3.core.Flowable.o(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Single.
         */
        private SingleSource adaptSingleError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Single.g(throwable) : Single.g(new BadRequestThrowable()) : Single.g(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Maybe.
         */
        private MaybeSource adaptMaybeError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Maybe.c(throwable) : Maybe.c(new BadRequestThrowable()) : Maybe.c(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Completable.
         */
        private CompletableSource adaptCompletableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? io.reactivex.rxjava3.core.Completable.e(throwable) : io.reactivex.rxjava3.core.Completable.e(new BadRequestThrowable()) : io.reactivex.rxjava3.core.Completable.e(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Observable.
         */
        private ObservableSource adaptObservableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? Observable.s(throwable) : Observable.s(new BadRequestThrowable()) : Observable.s(new InvalidTokenException());
        }

        @Override
        public Type responseType() {
            return this.original.responseType();
        }

        @Override
        public Object adapt(b_2<R> call) {
            this.original.adapt(call);
            // Each branch installs an error-resume operator that swaps the failure with the mapped
            // one; successful emissions pass unchanged.
            switch (observableType) {
                case OBSERVABLE:
                    return ((Observable) this.original.adapt(call)).F(t -> this.adaptObservableError((Throwable) t));
                case FLOWABLE:
                    return ((io.reactivex.rxjava3.core.Flowable) this.original.adapt(call)).A(t -> this.adaptFlowableError((Throwable) t));
                case COMPLETABLE:
                    return ((io.reactivex.rxjava3.core.Completable) this.original.adapt(call)).h(t -> this.adaptCompletableError((Throwable) t));
                case SINGLE:
                    return ((Single) this.original.adapt(call)).p(t -> this.adaptSingleError((Throwable) t));
                case MAYBE:
                    return ((Maybe) this.original.adapt(call)).h(t -> this.adaptMaybeError((Throwable) t));
            }
            // Reached only if a new enum constant is added without a branch here.
            throw new IllegalStateException("compatible observable not found.");
        }
    }
}
