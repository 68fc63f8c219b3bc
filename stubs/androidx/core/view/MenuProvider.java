// Stand-in for androidx.core.view.MenuProvider (androidx.core 1.7; the build keeps core 1.6.0, whose resources
// aapt v1 can read): a part of the options menu that a fragment hands to its activity's MenuHost.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    default void onPrepareMenu(Menu menu) {
    }

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {
    }
}
