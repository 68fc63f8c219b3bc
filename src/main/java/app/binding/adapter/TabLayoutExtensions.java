/*
 * Makes the selected tab's text bold and other tabs' text normal by adding a selection listener to
 * a TabLayout. The text is looked up by id inside each tab's custom view, so tabs without a custom
 * view, or without that id, are skipped. Styling happens only when the selection changes, and each
 * call adds another listener.
 */
package app.binding.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import io.karte.android.visualtracking.internal.VTHook;

public abstract class TabLayoutExtensions
{
    public static final void setSelectedTabTextStyle (TabLayout tabLayout, final int textViewId) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selection is passed to the visual-tracking hook before the text style
                // changes.
                VTHook.a("com.google.android.material.tabs.TabLayout$OnTabSelectedListener#onTabSelected", new Object[] { tab });
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        View view2 = view;
                        view2 = view2.findViewById(textViewId);
                        // The view found by this id must be a TextView, or the cast throws
                        // ClassCastException.
                        TextView textView = (TextView)view2;
                        if (textView != null) {
                            textView.setTypeface((Typeface)null, 1);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView;
                if (tab != null) {
                    final View view = tab.getCustomView();
                    if (view != null) {
                        textView = (TextView)view.findViewById(textViewId);
                        if (textView != null) {
                            textView.setTypeface((Typeface)null, 0);
                        }
                    }
                }
            }
        });
    }
}
