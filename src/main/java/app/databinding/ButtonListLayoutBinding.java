/*
 * Declares the abstract binding for a button list layout: three buttons, a close button, four
 * divider views, a title, a subtitle and a footer text. Only one public entry point inflates it,
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

/**
 * The base type that a concrete binding for layoutButtonList extends; its fields are the views
 * passed to the constructor.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ButtonListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView footerText;

  // Each view argument is stored as given, in the same order the subclass passes them.
  public ButtonListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, View divider1, View divider2,
      View divider3, View divider4, AppCompatButton actionButton, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatButton closeButton, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.footerText = footerText;
  }

  @NonNull
  public static ButtonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent when the caller gives none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached to anything; the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ButtonListLayoutBinding>inflateInternal(inflater, ResourceIds4.layoutButtonList, null, false, component);
  }
}
