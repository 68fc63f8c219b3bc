package xd;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import kotlin.Unit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Built-in converters for raw request and response bodies, {@code Void} and {@link Unit}.
 */
public final class a_2 extends xd.f_2.a_2 {

    // Cleared once the Unit class turns out to be missing at runtime.
    public boolean a = true;

    /**
     * Returns the pass-through b_2 for RequestBody and its subtypes, and null for every other type.
     */
    @Override
    public xd.f_2 c(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            s_2 retrofit) {
        if (RequestBody.class.isAssignableFrom(w_2.h(type))) {
            return b_2.a;
        }
        return null;
    }

    @Override
    public xd.f_2 d(Type type,
                    Annotation[] annotations,
                    s_2 retrofit) {
        // Matches ResponseBody exactly. With a Cd.w_2 annotation the body is returned unread. Otherwise a_3
        // returns w_2.a's result and closes the original.
        if (type == ResponseBody.class) {
            return w_2.l(annotations, Cd.w_2.class)
                    ? c_2.a
                    : a_3.a;
        }
        if (type == Void.class) {
            return f_2.a;
        }
        // The comparison can throw NoClassDefFoundError when Unit is absent. Clearing the flag
        // skips it on later calls, and null is returned.
        if (a) {
            try {
                if (type == Unit.class) {
                    return e_2.a;
                }
            } catch (NoClassDefFoundError ignored) {
                a = false;
            }
        }
        return null;
    }

    /**
     * Returns the body without closing it, so whoever receives it must close it.
     */
    public static final class c_2 implements xd.f_2 {
        public static final c_2 a = new c_2();

        @Override
        public Object a(Object value) {
            return b((ResponseBody) value);
        }

        public ResponseBody b(ResponseBody value) {
            return value;
        }
    }

    public static final class a_3 implements xd.f_2 {
        public static final a_3 a = new a_3();

        @Override
        public Object a(Object value) throws IOException {
            return b((ResponseBody) value);
        }

        public ResponseBody b(ResponseBody value) throws IOException {
            // finally closes the body even when w_2.a throws.
            try {
                return w_2.a(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class f_2 implements xd.f_2 {
        public static final f_2 a = new f_2();

        @Override
        public Object a(Object value) {
            return b((ResponseBody) value);
        }

        /**
         * The body is discarded, closed and mapped to null.
         */
        public Void b(ResponseBody value) {
            value.close();
            return null;
        }
    }

    public static final class e_2 implements xd.f_2 {
        public static final e_2 a = new e_2();

        @Override
        public Object a(Object value) {
            return b((ResponseBody) value);
        }

        /**
         * Closes the body and always yields the constant Unit.INSTANCE.
         */
        public Unit b(ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class b_2 implements xd.f_2 {
        public static final b_2 a = new b_2();

        @Override
        public Object a(Object value) {
            return b((RequestBody) value);
        }

        public RequestBody b(RequestBody value) {
            return value;
        }
    }

    public static final class d_2 implements xd.f_2 {
        public static final d_2 a = new d_2();

        /**
         * Any value becomes its toString; a null value throws NullPointerException.
         */
        @Override
        public String a(Object value) {
            return value.toString();
        }
    }
}
