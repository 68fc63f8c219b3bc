/*
 * Abstract binding with no variables that exposes a toolbar and a fragment container view; a
 * subclass passes both views in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerToolbarBinding extends ViewDataBinding {
	//specified views
	public final FragmentContainerView fragmentContainer;
	public final Toolbar toolbar;
	
	//constructor
	public ContainerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
		FragmentContainerView fragmentContainer, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fragmentContainer = fragmentContainer;
		this.toolbar = toolbar;
	}
	
	
}
