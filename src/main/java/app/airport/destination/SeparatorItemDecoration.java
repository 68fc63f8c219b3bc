/*
 * Draws a filled rectangle under each visible destination row of a RecyclerView, inset on both
 * sides by a margin dimension and as tall as a height dimension.
 */
package app.airport.destination;

import androidx.core.view.ViewGroupKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import app.di2.ColorIds;
import app.di2.DimenIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerViewの間にセパレータを挟むクラス.
 */
public final class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // The margin trims both ends. A parent spanning left 0 to right 1080 with a margin of 16
        // gives a rectangle from 16 to 1064.
        float separatorStart = parent.getContext().getResources().getDimension(DimenIds.separator_margin);
        float separatorTop = parent.getContext().getResources().getDimension(DimenIds.separator_height);

        // The paint and the dimensions are looked up again on every draw pass.
        final Paint paint = new Paint();
        paint.setColor(parent.getContext().getColor(ColorIds.separator));

        // 子ビューを順に走査する
        for (Iterator iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // Only DestinationViewHolder rows get a separator, and rows with any other holder type
            // are skipped.
            if (holder instanceof AirportFlatRateDestinationAdapter.DestinationViewHolder) {
                int left = (int) (parent.getLeft() + separatorStart);
                int top = child.getBottom();
                int right = (int) (parent.getRight() - separatorStart);
                // The rectangle starts at the child's bottom edge and extends down by the
                // separator height, so it sits below the row rather than over it.
                int bottom = (int) (child.getBottom() + separatorTop);

                canvas.drawRect(new Rect(left, top, right, bottom), paint);
            }
        }
    }
}
