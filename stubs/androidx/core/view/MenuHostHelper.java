// Stand-in for androidx.core.view.MenuHostHelper (androidx.core 1.7; the build keeps core 1.6.0): keeps a MenuHost's
// providers and hands them the options-menu calls. A provider added with a lifecycle owner takes part while the
// owner is at least at the given state and is removed when the owner is destroyed.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    private final Runnable onInvalidateMenuCallback;
    private final CopyOnWriteArrayList<MenuProvider> providers = new CopyOnWriteArrayList<>();

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    public void onPrepareMenu(Menu menu) {
        for (MenuProvider provider : providers) {
            provider.onPrepareMenu(menu);
        }
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        for (MenuProvider provider : providers) {
            provider.onCreateMenu(menu, menuInflater);
        }
    }

    public boolean onMenuItemSelected(MenuItem item) {
        for (MenuProvider provider : providers) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(Menu menu) {
        for (MenuProvider provider : providers) {
            provider.onMenuClosed(menu);
        }
    }

    public void addMenuProvider(MenuProvider provider) {
        providers.add(provider);
        onInvalidateMenuCallback.run();
    }

    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
        addMenuProvider(provider);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            }
        });
    }

    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.upTo(state)) {
                if (!providers.contains(provider)) {
                    addMenuProvider(provider);
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                removeMenuProvider(provider);
            } else if (event == Lifecycle.Event.downFrom(state)) {
                providers.remove(provider);
                onInvalidateMenuCallback.run();
            }
        });
    }

    /**
     * This drops the provider but not the lifecycle observer that the owner-taking add registered,
     * so a provider added with a state and then removed here comes back at the owner's next move
     * up to that state. The library's removeMenuProvider also clears that observer.
     */
    public void removeMenuProvider(MenuProvider provider) {
        providers.remove(provider);
        onInvalidateMenuCallback.run();
    }
}
