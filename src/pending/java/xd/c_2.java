package xd;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts a {@link b_2} into another return type.
 */
public interface c_2 {
    /**
     * The type the body is converted to. For CompletableFuture<Response<Foo>>, e_2 reports Foo,
     * not the declared return type.
     */
    Type responseType();

    Object adapt(b_2 call);

    /**
     * Creates {@link c_2} instances for a return type, or returns null if it cannot handle it.
     */
    abstract class a_2 {
        /**
         * Returns null for return types this factory does not adapt.
         */
        public abstract c_2 get(Type returnType, Annotation[] annotations,
                                s_2 retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return w_2.g(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return w_2.h(type);
        }
    }
}
