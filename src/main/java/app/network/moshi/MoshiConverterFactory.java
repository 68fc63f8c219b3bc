/*
 * Supplies Retrofit with converters that turn request objects into JSON bodies, and JSON responses
 * back into objects, through Moshi adapters. Each converter asks Moshi for an adapter matching the
 * declared type plus any JsonQualifier annotations. It then applies the factory's lenient,
 * failOnUnknown and serializeNulls settings before wrapping that adapter. The settings are fixed
 * per instance, and asLenient returns a copy instead of changing this one.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
    public final Moshi moshi;
    public final boolean lenient;
    public final boolean failOnUnknown;
    public final boolean serializeNulls;

    public MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Create an instance using {@code moshi} for conversion.
     */
    public static MoshiConverterFactory create(Moshi moshi) {
        // Rejects null at creation, so the failure surfaces here rather than at the first
        // conversion.
        if (moshi == null) throw new NullPointerException("moshi == null");
        // All three options start off, so the adapters Moshi returns are used unwrapped.
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    public MoshiConverterFactory asLenient() {
        // Copies the other two settings unchanged, so an instance already configured keeps them.
        return new MoshiConverterFactory(moshi, true, failOnUnknown, serializeNulls);
    }

    @Override
    public Converter requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // Only parameter annotations feed the qualifier lookup; method annotations are not
        // consulted for request bodies.
        JsonAdapter adapter = moshi.adapter(type, qualifierAnnotations(parameterAnnotations));
        // Each enabled option wraps the adapter from the previous step.
        if (this.lenient) adapter = adapter.lenient();
        if (this.failOnUnknown) adapter = adapter.failOnUnknown();
        if (this.serializeNulls) adapter = adapter.serializeNulls();
        return new MoshiRequestBodyConverter(adapter);
    }

    @Override
    public Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        JsonAdapter adapter = moshi.adapter(type, qualifierAnnotations(annotations));
        if (this.lenient) adapter = adapter.lenient();
        if (this.failOnUnknown) adapter = adapter.failOnUnknown();
        if (this.serializeNulls) adapter = adapter.serializeNulls();
        return new MoshiResponseBodyConverter(adapter);
    }

    public static Set qualifierAnnotations(Annotation[] annotations) {
        Set result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }
}
