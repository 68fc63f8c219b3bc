/*
 * Holds typed references to the views of the action dialog layout (two buttons, an icon and two
 * text views) so callers can fill and wire the dialog. The static inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ActionDialogBinding extends ViewDataBinding {
 public final android.widget.Button primaryButton;

 public final android.widget.ImageView iconImage;

 public final android.widget.TextView messageText;

 public final android.widget.Button secondaryButton;

 public final android.widget.TextView titleText;
 public ActionDialogBinding(Object component, View root, int localFieldCount
    , android.widget.Button primaryButton, android.widget.ImageView iconImage, android.widget.TextView messageText, android.widget.Button secondaryButton, android.widget.TextView titleText
 ) {
      super(component, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.iconImage = iconImage;
      this.messageText = messageText;
      this.secondaryButton = secondaryButton;
      this.titleText = titleText;
 }

    public static ActionDialogBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, null);
  }

    public static ActionDialogBinding inflate(
        LayoutInflater inflater,
        Object component) {
    // With no parent and no attaching, the caller gets a detached root view and decides where it
    // goes, for example as dialog content.
    return (ActionDialogBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.action_dialog, null, false, component);
  }
}
