/*
 * Draws an inset divider across the top of each section header in a RecyclerView, skipping a
 * header that is the first attached child.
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

public final class TopDividerDecoration extends RecyclerView.ItemDecoration {
    // Draws a divider above every section header except the first child.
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
        // Counts attached children, so index 0 is the first attached child, not adapter position
        // 0; a header in that slot gets no divider.
        int i = 0;
        while (it.hasNext()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View view = (View) it.next();
            if ((recyclerView.getChildViewHolder(view) instanceof SectionHeaderViewHolder) && i != 0) {
                // Example: parent left 0, right 1080, inset 16, height 2 and header top 300 give
                // the rect (16, 300, 1064, 302), over the header's first pixels.
                canvas.drawRect(new Rect((int) (recyclerView.getLeft() + dimension), view.getTop(), (int) (recyclerView.getRight() - dimension), (int) (view.getTop() + dividerHeight)), paint);
            }
            i = nextIndex;
        }
    }
}
