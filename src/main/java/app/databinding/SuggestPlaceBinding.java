/*
 * Declares the base binding for a place-suggestion row, with two texts and two icons, plus a
 * bindable suggestion value. Concrete subclasses implement setSuggestPlace to store the value and
 * schedule a rebind. The static inflate overloads create the binding from a single layout resource
 * through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.view.edit_area.SuggestPlaceData;

/**
 * Abstract because the view-writing logic lives in the concrete binding chosen by inflateInternal.
 */
public abstract class SuggestPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * Read by the subclass during executeBindings; set through setSuggestPlace rather than directly.
   */
  @Bindable
  public SuggestPlaceData suggestPlace;

  /**
   * The local field count is passed to the base class to size its observable slots.
   */
  public SuggestPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ImageView startIcon, ImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

  /**
   * Accepts null, which the subclass binding receives like any other value.
   */
  public abstract void setSuggestPlace(@Nullable SuggestPlaceData suggestPlace);

  @NonNull
  public static SuggestPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no custom binding component reaches inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SuggestPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the suggestion layout and returns the binding created for it; attachToRoot behaves
    // as in LayoutInflater.
    return ViewDataBinding.<SuggestPlaceBinding>inflateInternal(inflater, ResourceIds4.suggestPlaceLayout, root, attachToRoot, component);
  }
}
