package jp.soldario.userapp.model.datastore.remote.api.core.adapterfactory;

import j6.e_2;
import j6.i_2;
import j6.k_2;
import j6.l_2;
import j6.o_2;
import j6.r_2;
import j6.v_2;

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
        FLOWABLE(j6.g_2.class),
        SINGLE(r_2.class),
        MAYBE(i_2.class),
        COMPLETABLE(j6.a_2.class),
        OBSERVABLE(l_2.class);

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
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? j6.g_2.o(throwable) : j6.g_2.o(new BadRequestThrowable()) : j6.g_2.o(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Single.
         */
        private v_2 adaptSingleError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? r_2.g(throwable) : r_2.g(new BadRequestThrowable()) : r_2.g(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Maybe.
         */
        private k_2 adaptMaybeError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? i_2.c(throwable) : i_2.c(new BadRequestThrowable()) : i_2.c(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Completable.
         */
        private e_2 adaptCompletableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? j6.a_2.e(throwable) : j6.a_2.e(new BadRequestThrowable()) : j6.a_2.e(new InvalidTokenException());
        }

        /**
         * Same mapping as adaptFlowableError, returning a failed Observable.
         */
        private o_2 adaptObservableError(Throwable throwable) {
            return (!(throwable instanceof HttpException) || !isInvalidToken(throwable)) ? (!(throwable instanceof HttpException) || !isBadRequest(throwable)) ? l_2.s(throwable) : l_2.s(new BadRequestThrowable()) : l_2.s(new InvalidTokenException());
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
                    return ((l_2) this.original.adapt(call)).F(t -> this.adaptObservableError((Throwable) t));
                case FLOWABLE:
                    return ((j6.g_2) this.original.adapt(call)).A(t -> this.adaptFlowableError((Throwable) t));
                case COMPLETABLE:
                    return ((j6.a_2) this.original.adapt(call)).h(t -> this.adaptCompletableError((Throwable) t));
                case SINGLE:
                    return ((r_2) this.original.adapt(call)).p(t -> this.adaptSingleError((Throwable) t));
                case MAYBE:
                    return ((i_2) this.original.adapt(call)).h(t -> this.adaptMaybeError((Throwable) t));
            }
            // Reached only if a new enum constant is added without a branch here.
            throw new IllegalStateException("compatible observable not found.");
        }
    }
}
