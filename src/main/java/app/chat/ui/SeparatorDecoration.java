/*
 * Paints separators straight onto the RecyclerView canvas on every draw pass. It reads the
 * separator padding, height and color from resources and builds a new Paint each time.
 */
package app.chat.ui;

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

/**
 * Draws a separator line above every template row except the first one.
 */
public final class SeparatorDecoration
    extends RecyclerView.ItemDecoration
{

  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
  {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    float separatorPadding = parent.getContext().getResources().getDimension(DimenIds.separator_padding);
    float separatorHeight = parent.getContext().getResources().getDimension(DimenIds.separator_height);
    Paint paint = new Paint();
    paint.setColor(parent.getContext().getColor(ColorIds.separator));
    int index = 0;

    // The counter counts attached child views, not adapter positions. So pos 0 is the first
    // attached child, and a template row in that slot gets no line.
    for (Iterator iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext();) {
      Object item = iterator.next();
      int pos = index++;
      // Stops the counter from silently wrapping to negative after the largest int.
      if (pos < 0) {
        CollectionsKt.throwIndexOverflow();
      }

      View view = (View) item;
      if (parent.getChildViewHolder(view) instanceof MessageTemplateListAdapter.TemplateViewHolder && pos != 0) {
        // Example: parent left 0, right 1080 and padding 16 give a span from 16 to 1064. A child
        // with top 200 and separator height 2 gives a rect from 200 to 202. The float-to-int casts
        // truncate.
        int left = (int) ((float) parent.getLeft() + separatorPadding);
        int right = (int) ((float) parent.getRight() - separatorPadding);
        int top = view.getTop();
        int bottom = (int) ((float) view.getTop() + separatorHeight);
        canvas.drawRect(new Rect(left, top, right, bottom), paint);
      }
    }

  }
}
