/*
 * Exposes a layout that wraps an included RideSummaryBinding, and inflates it through
 * ViewDataBinding.inflateInternal with the layout ID ResourceIds4.includedContentLayout. The
 * three-argument inflate forwards to the four-argument one with a null component, and root and
 * attachToRoot are passed through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class IncludedContentBinding extends ViewDataBinding {

	public final RideSummaryBinding includedContent;
	public IncludedContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RideSummaryBinding includedContent) {
		super(_bindingComponent, _root, _localFieldCount);this.includedContent = includedContent;
	}

  public static IncludedContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static IncludedContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IncludedContentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.includedContentLayout, root, attachToRoot, component);
  }
}
