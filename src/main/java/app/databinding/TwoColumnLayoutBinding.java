/*
 * Exposes the views of a two-column layout: a separator and left and right linear layouts that
 * callers fill with their own child views. It declares no binding variables. inflate takes a
 * parent and an attach flag and casts the inflated binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class TwoColumnLayoutBinding extends ViewDataBinding {
 public final android.view.View separator;

 public final android.widget.LinearLayout leftContainer;

 public final android.widget.LinearLayout rightContainer;
 public TwoColumnLayoutBinding(Object component, View root, int localFieldCount
    , android.view.View separator, android.widget.LinearLayout leftContainer, android.widget.LinearLayout rightContainer
 ) {
      super(component, root, localFieldCount);
      this.separator = separator;
      this.leftContainer = leftContainer;
      this.rightContainer = rightContainer;
 }

    public static TwoColumnLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Forwards a null component, so no binding component is used for this layout.
    return inflate(inflater, root, attachToRoot, null);
  }

    public static TwoColumnLayoutBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component) {
    return (TwoColumnLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.two_column_layout, root, attachToRoot, component);
  }
}
