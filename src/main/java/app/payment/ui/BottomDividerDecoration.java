/*
 * Paints a thin divider under every item summary and item detail row in a RecyclerView, inset from
 * both sides, using shared dimension and colour resources.
 */
package app.payment.ui;

import androidx.core.view.ViewGroupKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.ColorIds;
import app.di2.DimenIds;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BottomDividerDecoration extends RecyclerView.ItemDecoration {
    // Draws a divider along the bottom edge of each item summary and item detail row.
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The inset is taken off both ends of the line; the height is the strip's thickness.
        float dimension = recyclerView.getContext().getResources().getDimension(DimenIds.dividerInset);
        float dividerHeight = recyclerView.getContext().getResources().getDimension(DimenIds.dividerHeight);
        // A new Paint and fresh resource lookups are made on every draw pass.
        Paint paint = new Paint();
        paint.setColor(recyclerView.getContext().getColor(ColorIds.divider));
        for (Iterator it = ViewGroupKt.getChildren(recyclerView).iterator(); it.hasNext();) {
            View view = (View) it.next();
            // Header rows and any other row type get no divider.
            if ((recyclerView.getChildViewHolder(view) instanceof ItemSummaryViewHolder) || (recyclerView.getChildViewHolder(view) instanceof ItemDetailViewHolder)) {
                // Example: parent left 0, right 1080, inset 16, height 2 and row bottom 500 give
                // the rect (16, 498, 1064, 500); the float edges are truncated to int.
                canvas.drawRect(new Rect((int) (recyclerView.getLeft() + dimension), (int) (view.getBottom() - dividerHeight), (int) (recyclerView.getRight() - dimension), view.getBottom()), paint);
            }
        }
    }
}
