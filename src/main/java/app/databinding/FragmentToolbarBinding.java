/*
 * Holds references to a toolbar, two buttons and a fragment container view for one layout. It has
 * no bindable variable, so it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentToolbarBinding extends ViewDataBinding  {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this order; the two buttons share a type, so swapping them would
   * still compile.
   */
  public FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, Button firstButton, Button secondButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }
}
