/*
 * Helpers for a RecyclerView that pass a new list or a UI action callback to its adapter, but only
 * when that adapter is a MessageTemplateListAdapter. With any other adapter, or no adapter, both
 * calls do nothing. The adapter is looked up again on every call, so the helpers follow whichever
 * adapter is set at that moment.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatAdapterViewKt
{

  public static final void submitList(RecyclerView view, List items)
  {
    // The "<this>" label marks view as the receiver of a Kotlin extension function, and a null
    // argument throws before the adapter is read.
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(items, "items");
    RecyclerView.Adapter adapter = view.getAdapter();
    MessageTemplateListAdapter templateAdapter;
    if (adapter instanceof MessageTemplateListAdapter) {
      templateAdapter = (MessageTemplateListAdapter) adapter;
    } else {
      templateAdapter = null;
    }

    if (templateAdapter != null) {
      templateAdapter.submitList(items);
    }
  }

  public static final void dispatchUiAction(RecyclerView view, Function1 uiAction)
  {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(uiAction, "uiAction");
    RecyclerView.Adapter adapter = view.getAdapter();
    MessageTemplateListAdapter templateAdapter;
    if (adapter instanceof MessageTemplateListAdapter) {
      templateAdapter = (MessageTemplateListAdapter) adapter;
    } else {
      templateAdapter = null;
    }

    // A missing or differently typed adapter drops the action without any error.
    if (templateAdapter != null) {
      templateAdapter.setUiAction(uiAction);
    }
  }
}
