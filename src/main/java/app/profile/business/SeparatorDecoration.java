/*
 * Draws horizontal divider strips below ProfileBusinessAccountViewHolder rows in a RecyclerView,
 * inset by a horizontal margin on both sides. Each onDraw pass reads the margin, divider height
 * and colour from resources. It then walks the attached child views in order and draws a strip
 * below each matching row except the last attached child.
 */
package app.profile.business;

import androidx.core.view.ViewGroupKt;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.ColorIds;
import app.di2.DimenIds;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SeparatorDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      // getDimension returns pixels as a float, and the int casts below truncate them.
      float margin = parent.getContext().getResources().getDimension(DimenIds.horizontalMargin);
      float dividerHeight = parent.getContext().getResources().getDimension(DimenIds.dividerHeight);
      Paint paint = new Paint();
      paint.setColor(parent.getContext().getColor(ColorIds.divider));
      // The position counter exists only so the last child can be found through getChildCount() -
      // 1.
      int index = 0;

      for (Iterator iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext();) {
         Object child = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            // This throws only if the int counter has wrapped past Integer.MAX_VALUE.
            CollectionsKt.throwIndexOverflow();
         }

         View view = (View) child;
         // Draw a divider below every business account row except the last child
         if (index != parent.getChildCount() - 1 && parent.getChildViewHolder(view) instanceof ProfileBusinessAccountViewHolder) {
            // Example: parent left 0, right 1080, margin 16.0 and divider height 2.0 give x from
            // 16 to 1064, spanning the child's bottom to 2 px below it.
            int left = (int) (parent.getLeft() + margin);
            int right = (int) (parent.getRight() - margin);
            int top = view.getBottom();
            int bottom = (int) (view.getBottom() + dividerHeight);
            canvas.drawRect(new Rect(left, top, right, bottom), paint);
         }

         index = nextIndex;
      }
   }
}
