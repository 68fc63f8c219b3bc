/*
 * Abstract binding that exposes one RecyclerView and has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
	//specified views
	public final RecyclerView recyclerView;
	
	//constructor
	public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView
		recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}
	
	
}
