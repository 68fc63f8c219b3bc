/*
 * Draws divider lines between reserve car-type rows in a RecyclerView, replacing the base class's
 * drawing with its own paint, thickness and inset. Only children whose view holder is a
 * ReserveCarTypeItemViewHolder are counted, and a line is drawn at the top of each counted row
 * after the first, so other row types get no line.
 */
package jp.soldario.userapp.view.car_type.reserve.recycler_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.R
import reservecartype.ReserveCarTypeItemViewHolder

class ReserveCarTypeListItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerInsetPx = parent.context.resources.getDimension(R.dimen.dividerInset)
        val dividerThicknessPx = parent.context.resources.getDimension(R.dimen.dividerThickness)
        // Paint is rebuilt from resources on each draw pass, and its stroke width set to the
        // thickness dimension makes drawLine draw a band that thick.
        val dividerPaint = Paint().apply {
            color = parent.context.getColor(R.color.dividerColor)
            style = Paint.Style.FILL
            strokeWidth = dividerThicknessPx
        }
        // The line spans the width inside the paddings, shortened by the inset at each end; width
        // 1080, paddings 16 and inset 24 give 40 to 1040.
        val dividerStartX = parent.paddingLeft.toFloat() + dividerInsetPx
        val dividerEndX = parent.width.toFloat() - parent.paddingRight.toFloat() - dividerInsetPx

        // Draws a divider above every item view except the first one.
        parent.children
                .filter { child -> parent.getChildViewHolder(child) is ReserveCarTypeItemViewHolder }
                .forEachIndexed { index, child ->
                    if (index != 0) {
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // Y is the child's top plus its top margin; top 200 and margin 8 put the
                        // line at 208.
                        val dividerY = (child.top + layoutParams.topMargin).toFloat()
                        c.drawLine(dividerStartX, dividerY, dividerEndX, dividerY, dividerPaint)
                    }
                }
    }
}
