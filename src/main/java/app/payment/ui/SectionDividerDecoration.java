/*
 * Draws dividers for section footers in a RecyclerView: an inset line across the top of each
 * footer, and a full-width line along the bottom of a footer that is the last attached child. The
 * position is tracked by counting children while iterating.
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    // Draws a divider above each section footer, plus a full-width one below it when it is the last child.
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        float dimension = recyclerView.getContext().getResources().getDimension(DimenIds.dividerInset);
        float dividerHeight = recyclerView.getContext().getResources().getDimension(DimenIds.dividerHeight);
        Paint paint = new Paint();
        paint.setColor(recyclerView.getContext().getColor(ColorIds.divider));
        Iterator it = ViewGroupKt.getChildren(recyclerView).iterator();
        // Index of the current child among the views attached to the RecyclerView, not its adapter
        // position.
        int i = 0;
        while (it.hasNext()) {
            int nextIndex = i + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View view = (View) it.next();
            if (recyclerView.getChildViewHolder(view) instanceof SectionFooterViewHolder) {
                // Example: parent left 0, right 1080, inset 16, height 2 and footer top 700 give
                // the rect (16, 700, 1064, 702).
                canvas.drawRect(new Rect((int) (recyclerView.getLeft() + dimension), view.getTop(), (int) (recyclerView.getRight() - dimension), (int) (view.getTop() + dividerHeight)), paint);
                // getChildCount counts only attached views, so this matches the last attached
                // child even when more adapter items follow.
                if (i == recyclerView.getChildCount() - 1) {
                    canvas.drawRect(new Rect(recyclerView.getLeft(), (int) (view.getBottom() - dividerHeight), recyclerView.getRight(), view.getBottom()), paint);
                }
            }
            i = nextIndex;
        }
    }
}
