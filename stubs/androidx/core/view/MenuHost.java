// Stand-in for androidx.core.view.MenuHost (androidx.core 1.7; the build keeps core 1.6.0): an activity that takes
// MenuProviders into its options menu.
package androidx.core.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface MenuHost {
    void addMenuProvider(MenuProvider provider);

    void addMenuProvider(MenuProvider provider, LifecycleOwner owner);

    void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state);

    void removeMenuProvider(MenuProvider provider);

    void invalidateMenu();
}
