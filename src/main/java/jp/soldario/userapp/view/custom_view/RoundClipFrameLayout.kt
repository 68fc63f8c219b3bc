/*
 * Clips its children to a rounded rectangle with one corner radius and can cap its own size from
 * layout attributes. The radius and the optional fixed width and height are read once from XML.
 * onSizeChanged and setCornerRadius rebuild one shared Path, and dispatchDraw clips to that Path.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 四隅を同じ半径で角丸に切り取り、指定サイズの制限を適用するFrameLayout
 */
class RoundClipFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val bounds = RectF()
    private var cornerRadius = 0
    private var fixedWidth = 0
    private var fixedHeight = 0

    init {
        context.obtainStyledAttributes(attrs, jp.soldario.userapp.R.styleable.RoundClipFrameLayout, defStyleAttr, 0).run {
            cornerRadius = getDimensionPixelSize(jp.soldario.userapp.R.styleable.RoundClipFrameLayout_cornerRadius, 0)
            fixedWidth = getDimensionPixelSize(jp.soldario.userapp.R.styleable.RoundClipFrameLayout_fixedWidth, 0)
            fixedHeight = getDimensionPixelSize(jp.soldario.userapp.R.styleable.RoundClipFrameLayout_fixedHeight, 0)
            recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 測定サイズが指定サイズより大きい場合はlayoutParamsで指定サイズに制限する
        if(fixedWidth in 1 until measuredWidth){
            layoutParams.width = fixedWidth
        }
        if(fixedHeight in 1 until measuredHeight){
            layoutParams.height = fixedHeight
        }
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds are in view-local coordinates, so the clip starts at 0,0 whatever the view's
        // position.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }

    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        clipPath.close()
    }

    /**
     * Only children are clipped. The background is drawn before dispatchDraw, so it keeps square
     * corners. The save and restore pair removes the clip so it does not affect later drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveId = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveId)
    }

    /**
     * Reuses the bounds from the last size change. Before the first layout those bounds are empty,
     * so the path stays empty until onSizeChanged runs.
     */
    fun setCornerRadius(radiusPx: Int) {
        if (cornerRadius != radiusPx) {
            cornerRadius = radiusPx
            updateClipPath()
            invalidate()
        }
    }
}
