/*
 * Scales its image uniformly to cover the padded area, anchored at the top left, so any overflow
 * is cut off at the bottom or the right. The MATRIX scale type makes drawing use the matrix
 * computed in onMeasure, which applies a scale and no translation.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * topCropImage
 * ImageViewを継承して、縦や横の長さによらず縦横比をそのままに画像の上側をトリミングした状態で表示するようにするカスタムView
 */
class TopCropImageView(ctx:Context, attrs: AttributeSet?) : AppCompatImageView(ctx, attrs) {
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val drawable = drawable ?: return

        val matrix = imageMatrix
        val screeenWidth = measuredWidth - paddingLeft - paddingRight
        val screeenHeight = measuredHeight - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val scale: Float

        // Compares aspect ratios by cross-multiplying. A 1000x500 image in a 400x400 area gives
        // 400000 > 200000, so the scale is 0.8, the image is drawn at 800x400 and the right 400 px
        // are cut off. A 500x1000 image gives a scale of 0.8 and a 400x800 image with the bottom
        // cut off.
        if (drawableWidth * screeenHeight > drawableHeight * screeenWidth) {
            scale = screeenHeight.toFloat() / drawableHeight.toFloat()
            // 画像の縦横比が表示領域より横長なので、高さを基準に拡大縮小
        } else {
            scale = screeenWidth.toFloat() / drawableWidth.toFloat()
            // 幅を基準に拡大縮小し、画像幅を表示幅にしたときに余る下側の高さは表示しない
        }

        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }
}
