package responseconverter

import com.squareup.moshi.Moshi
import retrofit2.Converter

/**
 * The converter factory that the soldario API services put ahead of the Moshi converter
 * (NetworkApiFactory, ClockModule). Their responses are plain JSON objects, which the Moshi
 * converter after it reads, so it converts none itself and Retrofit moves on to the next factory.
 */
class ResponseConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {
    companion object {
        fun create(moshi: Moshi): ResponseConverterFactory = ResponseConverterFactory(moshi)
    }
}
