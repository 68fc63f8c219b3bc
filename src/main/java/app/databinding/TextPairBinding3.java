/*
 * Binds two AppCompatTextViews to a PointDetail item and inflates the row layout
 * ResourceIds4.textPairLayout through inflateInternal. The three-argument inflate forwards with a
 * null component. setItem is abstract, so the concrete binding decides how item fills the two
 * texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.branemex.ui.PointHistoryItem2.PointDetail;

/**
 * Binding for a two-text row showing one PointDetail.
 */
public abstract class TextPairBinding3 extends ViewDataBinding {

	/**
	 * Stays null until setItem runs.
	 */
	public PointDetail item;
	public final AppCompatTextView textFirst;
	public final AppCompatTextView textSecond;
	public TextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textFirst, AppCompatTextView textSecond) {
		super(_bindingComponent, _root, _localFieldCount);this.textFirst = textFirst;
		this.textSecond = textSecond;
	}

  /**
   * Passes root and attachToRoot through unchanged; with a non-null root and attachToRoot false,
   * LayoutInflater uses root for the row's layout params but does not add the row to it.
   */
  public static TextPairBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TextPairBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TextPairBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIds4.textPairLayout, root, attachToRoot, component);
  }

	public abstract void setItem(PointDetail Item);
}
