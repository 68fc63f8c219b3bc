package resource

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Loads animation resources ahead of use; Lottie keeps each composition in its cache under the resource.
 */
object ResourcePreloader {
    fun preload(context: Context, @RawRes resId: Int) {
        LottieCompositionFactory.fromRawRes(context, resId)
    }
}
