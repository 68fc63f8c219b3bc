package xd;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts a value into another representation.
 */
public interface f_2 {
    /**
     * Conversion may read from a stream and throw IOException.
     */
    Object a(Object value) throws IOException;

    /**
     * Creates converters for given types; returns null for types it does not handle.
     */
    abstract class a_2 {
        public static Type a(int index, ParameterizedType type) {
            return w_2.g(index, type);
        }

        public static Class b(Type type) {
            return w_2.h(type);
        }

        /**
         * The defaults return null, meaning the type is not handled. Subclasses override only what
         * they support.
         */
        public f_2 c(
                Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, s_2 retrofit) {
            return null;
        }

        public f_2 d(
                Type type, Annotation[] annotations, s_2 retrofit) {
            return null;
        }

        public f_2 e(
                Type type, Annotation[] annotations, s_2 retrofit) {
            return null;
        }
    }
}
