/*
 * Abstract binding base for a menu layout that holds a linear layout, an included header menu
 * binding and three included detail-row bindings, all supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MenuContainerBinding extends ViewDataBinding {
    public final LinearLayout menuLayout;
    public final HeaderMenuBinding headerMenu;
    public final DetailRowBinding firstItem;
    public final DetailRowBinding secondItem;
    public final DetailRowBinding thirdItem;

    public MenuContainerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout menuLayout
        , HeaderMenuBinding headerMenu
        , DetailRowBinding firstItem
        , DetailRowBinding secondItem
        , DetailRowBinding thirdItem
    ) {
        // localFieldCount sizes the parent's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.headerMenu = headerMenu;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }
}
