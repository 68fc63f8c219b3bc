// Stand-in for net.crimsonwoods wheelpicker, which the registry does not serve: a vertical list that shows its adapter's
// items, scrolls to a selected position and tells its listener which position is selected. It keeps the member names its
// callers use (the listener `b_2` with `a(index, itemId)`, its setter `C1`) and only the members they call.
package net.crimsonwoods.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WheelPicker extends RecyclerView {
    /** Told the selected position and its item id. */
    public interface b_2 {
        void a(int index, long itemId);
    }

    private b_2 listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A scroll that comes to rest selects the first fully shown item.
                if (newState == SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position != NO_POSITION) {
                        notifySelected(position);
                    }
                }
            }
        });
    }

    /** Sets the listener told of each selection; null removes it. */
    public void C1(b_2 listener) {
        this.listener = listener;
    }

    /** Scrolls to the position (smoothly or at once) and selects it. */
    public void selectPosition(int position, boolean smooth) {
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
        notifySelected(position);
    }

    private void notifySelected(int position) {
        Adapter<?> adapter = getAdapter();
        if (listener != null && adapter != null && position < adapter.getItemCount()) {
            listener.a(position, adapter.getItemId(position));
        }
    }
}
