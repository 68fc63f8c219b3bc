/*
 * Builds call adapters that return CompletableFuture. get returns null for any other raw return
 * type, then chooses by the future's first type argument. A type other than r_2 gets a_2, which
 * completes with response.a() when response.e() holds and otherwise fails with HttpException.
 * r_2<Foo> gets c_2, which completes with the whole r_2 whatever its status. Both adapters start
 * the call through M0, fail the future on a transport error, and return a b_2 future that cancels
 * the call when cancelled with interruption.
 */
package xd;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

/**
 * Call adapter factory that turns calls into {@link CompletableFuture}s.
 */
public final class e_2 extends xd.c_2.a_2 {
    /**
     * Shared instance. The factory keeps no state, so one copy serves every request.
     */
    public static final xd.c_2.a_2 a = new e_2();

    @Override
    public xd.c_2 get(
        Type returnType, Annotation[] annotations, s_2 retrofit) {
        if (xd.c_2.a_2.getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        // A raw CompletableFuture has no type argument to read, so it throws instead of returning
        // null.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }

        Type responseType = xd.c_2.a_2.getParameterUpperBound(0, (ParameterizedType)returnType);
        // Any other type argument selects the body adapter. Example: CompletableFuture<User> gives
        // an adapter whose responseType is User.
        if (xd.c_2.a_2.getRawType(responseType) != r_2.class) {
            return new a_2(responseType);
        }

        // A raw r_2 has no body type to report, so it throws too.
        if (!(responseType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                "Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        // Example: CompletableFuture<r_2<User>> gives responseType User, while the future still
        // completes with the r_2 itself.
        responseType = xd.c_2.a_2.getParameterUpperBound(0, (ParameterizedType)responseType);
        return new c_2(responseType);
    }

    /**
     * Completes the future with the body of a successful response.
     */
    public static final class a_2 implements xd.c_2 {
        public final Type a;

        public a_2(Type type) {
            a = type;
        }

        @Override
        public Type responseType() {
            return a;
        }

        @Override
        public CompletableFuture adapt(final xd.b_2 call) {
            // The future wraps the call before M0 starts it, so a later cancel can reach the call.
            b_2 future = new b_2(call);
            call.M0(new a_3(future));
            return future;
        }

        public class a_3 implements d_2 {

            public final CompletableFuture a;

            public a_3(CompletableFuture future) {
                a = future;
            }

            @Override
            public void c(xd.b_2 call, r_2 response) {
                // A response where e() is false never completes normally. The HttpException wraps
                // the whole response for the caller to inspect.
                if (response.e()) {
                    a.complete(response.a());
                } else {
                    a.completeExceptionally(new HttpException(response));
                }
            }

            @Override
            public void b(xd.b_2 call, Throwable throwable) {
                a.completeExceptionally(throwable);
            }
        }
    }

    /**
     * Completes the future with the whole response.
     */
    public static final class c_2 implements xd.c_2 {
        public final Type a;

        public c_2(Type type) {
            a = type;
        }

        @Override
        public Type responseType() {
            return a;
        }

        @Override
        public CompletableFuture adapt(xd.b_2 call) {
            b_2 future = new b_2(call);
            call.M0(new c_2.a_2(future));
            return future;
        }

        public class a_2 implements d_2 {

            public final CompletableFuture a;

            public a_2(CompletableFuture future) {
                a = future;
            }

            @Override
            public void c(xd.b_2 call, r_2 response) {
                // Completes even when response.e() is false. Callers must check the status
                // themselves.
                a.complete(response);
            }

            @Override
            public void b(xd.b_2 call, Throwable throwable) {
                a.completeExceptionally(throwable);
            }
        }
    }

    /**
     * Cancels the underlying call when cancelled with interruption.
     */
    public static final class b_2 extends CompletableFuture {
        public final xd.b_2 a;

        public b_2(xd.b_2 call) {
            a = call;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Without interruption only the future is cancelled. The call keeps running, and a
            // later complete is ignored because the future is already done.
            if (mayInterruptIfRunning) {
                a.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
