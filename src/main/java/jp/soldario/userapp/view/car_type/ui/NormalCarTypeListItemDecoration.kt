/*
 * Draws divider lines between normal car-type rows in a RecyclerView, using its own paint,
 * thickness and inset instead of the base class's drawing. The index counts only children whose
 * view holder is a NormalCarTypeItemViewHolder, so the first such row gets no line above it even
 * when other rows come before it.
 */
package jp.soldario.userapp.view.car_type.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.R
import normalcartype.NormalCarTypeItemViewHolder

class NormalCarTypeListItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerInsetPx = parent.context.resources.getDimension(R.dimen.dividerInset)
        val dividerThicknessPx = parent.context.resources.getDimension(R.dimen.dividerThickness)
        // The stroke width is the thickness dimension, so each line is drawn that thick, and the
        // paint is rebuilt every time onDraw runs.
        val dividerPaint = Paint().apply {
            color = parent.context.getColor(R.color.dividerColor)
            style = Paint.Style.FILL
            strokeWidth = dividerThicknessPx
        }
        // Start and end are inset from both paddings; with width 720, paddings 0 and inset 16, the
        // line runs from 16 to 704.
        val dividerStartX = parent.paddingLeft.toFloat() + dividerInsetPx
        val dividerEndX = parent.width.toFloat() - parent.paddingRight.toFloat() - dividerInsetPx

        // Draws a divider above every item view except the first one.
        parent.children
                .filter { child -> parent.getChildViewHolder(child) is NormalCarTypeItemViewHolder }
                .forEachIndexed { index, child ->
                    if (index != 0) {
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // With child top 300 and top margin 12, the line is drawn at y 312.
                        val dividerY = (child.top + layoutParams.topMargin).toFloat()
                        c.drawLine(dividerStartX, dividerY, dividerEndX, dividerY, dividerPaint)
                    }
                }
    }
}
