/*
 * Holds the row container and the last icon, label and visibility values set on a detail row, and
 * leaves the setters that mark them for rebinding to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    public DetailRowBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout row) {
        super(bindingComponent, root, localFieldCount);

        this.row = row;
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setShowPrice(boolean show);

    public abstract void setShowLabel(boolean show);

    public abstract void setLabel(String label);

    public int iconRes;
    public String label;
    public boolean showLabel;
    public boolean showPrice;
    public final LinearLayout row;
}
