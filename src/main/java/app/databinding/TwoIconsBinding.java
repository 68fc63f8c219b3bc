/*
 * Abstract binding exposing left and right icon views, with no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconsBinding extends ViewDataBinding {
	//specified views
	public final AppCompatImageView rightIcon;
	public final AppCompatImageView leftIcon;
	
	//constructor
	public TwoIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView leftIcon, AppCompatImageView rightIcon) {
		// Views are passed left then right, the reverse of the field declaration order.
		super(_bindingComponent, _root, _localFieldCount);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
	}
	
	
}
