/*
 * Base binding for a layout that holds one icon image; subclasses bind the car type item variable,
 * and the icon view is fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.top.CarTypeItem;

public abstract class CarTypeBinding extends ViewDataBinding {
    public CarTypeItem mCarTypeItem;
    public final ImageView mIcon;

    public CarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = imageView;
    }
}
