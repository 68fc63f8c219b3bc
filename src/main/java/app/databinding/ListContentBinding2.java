/*
 * Holds a ListView and an empty-state TextView from one layout. Both inflate methods pass a null
 * parent and attachToRoot false to inflateInternal, so the returned root is never attached and the
 * caller has to add it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ListContentBinding2 extends ViewDataBinding {

	public final ListView listView;
	public final TextView textEmpty;
	public ListContentBinding2(Object _bindingComponent, View _root, int _localFieldCount, ListView listView, TextView textEmpty) {
		super(_bindingComponent, _root, _localFieldCount);this.listView = listView;
		this.textEmpty = textEmpty;
	}

  public static ListContentBinding2 inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ListContentBinding2 inflate(LayoutInflater inflater, Object component) {
    return (ListContentBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds4.listContentLayout, null, false, component);
  }
}
