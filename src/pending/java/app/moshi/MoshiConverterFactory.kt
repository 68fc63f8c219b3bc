package app.moshi

import app.api.JsonPost
import app.api.JsonPut
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonQualifier
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

class MoshiConverterFactory private constructor(
        private val moshi: Moshi,
        private val lenient: Boolean,
        private val failOnUnknown: Boolean,
        private val serializeNulls: Boolean,
        private val nullSafe: Boolean,
) : Converter.Factory() {

    companion object {

        /**
         * All options start false, and the constructor is private, so this is the only way to
         * build one.
         */
        fun createConverterFactory(moshi: Moshi) = MoshiConverterFactory(moshi, false, false, false, false)

        private fun collectAnnotations(annotations: Array<Annotation>): Set<Annotation> {
            // The set is created only on the first JsonQualifier match, and an empty set is returned when
            // none match.
            var result: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    result = result ?: mutableSetOf()
                    result.add(annotation)
                }
            }
            return result?.toSet() ?: setOf()
        }
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // Only POST/PUT bodies marked with JsonBody are converted here
        if (methodAnnotations.any { annotation -> annotation.annotationClass == JsonPost::class || annotation.annotationClass == JsonPut::class }.not())
            // Returning null lets Retrofit try the next converter factory for this body.
            return null

        if (parameterAnnotations.any { annotation -> annotation.annotationClass == JsonBody::class }.not())
            return null

        // Only JsonQualifier annotations reach Moshi as qualifiers; JsonBody itself is not used for the
        // adapter lookup.
        val selectAnnotations = collectAnnotations(parameterAnnotations)
        var adapter = moshi.adapter<Any?>(type, selectAnnotations)
        // Each option wraps the previous adapter, so several can apply together.
        if (lenient) adapter = adapter.lenient()
        if (failOnUnknown) adapter = adapter.failOnUnknown()
        if (serializeNulls) adapter = adapter.serializeNulls()
        return MoshiRequestBodyConverter(adapter, nullSafe)
    }
}
