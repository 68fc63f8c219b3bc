/*
 * Draws an inset divider drawable under credit-card rows of a RecyclerView. The constructor
 * converts a 16 dp margin to pixels and loads the divider drawable. onDraw then walks the attached
 * child views and, for add-card and card-item rows only, places the drawable along the bottom of
 * each row's decorated bounds. The single Rect in bounds is overwritten for every row.
 */
package app.ui.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import java.util.Iterator;

import app.core.DpConverter;
import app.di2.ResourceIds2;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int dividerMargin;
    public Rect bounds;

    public CreditCardListDividerDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dividerMargin = DpConverter.toPx(DpConverter.dpFromInt(16), context).intValue();
        Drawable drawable = ContextCompat.getDrawable(context, ResourceIds2.dividerCreditCardList);
        // A missing drawable resource makes construction fail here, rather than later in onDraw.
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        Intrinsics.checkNotNullExpressionValue(drawable, "checkNotNull(ContextComp\u2026ivider_credit_card_list))");
        this.divider = drawable;
        this.bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            // Nothing is drawn when there is no adapter, no items or no layout manager, and these
            // returns come before save, so save and restore stay paired.
            if (adapter.getItemCount() == 0) {
                return;
            }
            if (parent.getLayoutManager() == null) {
                return;
            }
            c.save();
            Iterator<Integer> it = RangesKt.until(0, parent.getChildCount()).iterator();
            while (it.hasNext()) {
                View view = parent.getChildAt(((IntIterator) it).nextInt());
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                // Dividers are drawn only under card rows
                if (holder instanceof AddCardViewHolder ? true : holder instanceof CreditCardItemViewHolder) {
                    int margin = this.dividerMargin;
                    // Fills bounds with the row's area including its decorations and margins,
                    // replacing the previous row's values.
                    parent.getDecoratedBoundsWithMargins(view, this.bounds);
                    Rect rowBounds = this.bounds;
                    int left = rowBounds.left + margin;
                    int right = rowBounds.right - margin;
                    // Adding the rounded translationY keeps the divider under a row while the row
                    // is moved. For example, with a 32 px margin, bounds from left 0 to right 1080
                    // with bottom 400, translationY 10.4 and a drawable 2 px high, the divider
                    // spans 32,408 to 1048,410.
                    int bottom = rowBounds.bottom + MathKt.roundToInt(view.getTranslationY());
                    int top = bottom - this.divider.getIntrinsicHeight();
                    // The same drawable serves every row, so its bounds must be set right before
                    // each draw.
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                    continue;
                }
                boolean isCashPayment = holder instanceof CashPaymentViewHolder;
            }
            c.restore();
        }
    }
}
