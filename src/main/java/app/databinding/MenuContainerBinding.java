package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a header and exactly three menu item bindings; subclasses supply the
 * views in constructor order.
 */
public abstract class MenuContainerBinding extends ViewDataBinding {
    public final LinearLayout menuLayout;
    public final HeaderMenuBinding headerMenu;
    public final MenuItemBinding firstItem;
    public final MenuItemBinding secondItem;
    public final MenuItemBinding thirdItem;

    public MenuContainerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout menuLayout
        , HeaderMenuBinding headerMenu
        , MenuItemBinding firstItem
        , MenuItemBinding secondItem
        , MenuItemBinding thirdItem
    ) {
        // localFieldCount is the number of observed fields the subclass reserved.
        super(bindingComponent, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.headerMenu = headerMenu;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }
}
