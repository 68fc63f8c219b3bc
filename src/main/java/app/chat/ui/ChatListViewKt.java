/*
 * Pushes a new list into a chat RecyclerView and scrolls to its last row, or only scrolls when the
 * adapter is not a MessageListAdapter.
 */
package app.chat.ui;

import kotlin.ranges.RangesKt;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatListViewKt
{

  /**
   * Submit list and scroll to bottom
   */
  public static final void submitListAndScroll(RecyclerView view, List items)
  {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(items, "items");
    RecyclerView.Adapter adapter = view.getAdapter();
    MessageListAdapter listAdapter;
    if (adapter instanceof MessageListAdapter) {
      listAdapter = (MessageListAdapter) adapter;
    } else {
      listAdapter = null;
    }

    if (listAdapter != null) {
      // The scroll is passed to submitList as a callback instead of running now. The target is the
      // last index clamped at 0, so 5 items scroll to 4 and an empty list scrolls to 0 rather than
      // -1.
      listAdapter.submitList(items, () -> view.scrollToPosition(RangesKt.coerceAtLeast(items.size() - 1, 0)));
      return;
    }

    // Here the items are not submitted anywhere, and only the scroll happens, with the same
    // clamped index.
    view.scrollToPosition(RangesKt.coerceAtLeast(items.size() - 1, 0));
  }
}
