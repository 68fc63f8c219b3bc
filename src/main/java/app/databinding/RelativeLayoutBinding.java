/*
 * Holds one RelativeLayout reference and a label string. No setter for label is declared here, so
 * assigning it schedules no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public String label;

    public RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
