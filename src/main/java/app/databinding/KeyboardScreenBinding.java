/*
 * Abstract holder for a screen's toolbar, header, body and bottom layouts, a scroll view, a text
 * input with back, clear and search icons, a submit button, a DetectableKeyboardEventLayout and a
 * nested SettingsDialogBinding. Only the constructor is defined. It stores the fifteen views and
 * the one include binding passed by a subclass, and it forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.DetectableKeyboardEventLayout;

public abstract class KeyboardScreenBinding extends ViewDataBinding {

   public final TextView titleText;

   public final ImageView backIcon;

   public final ImageView clearIcon;

   public final ImageView searchIcon;

   public final LinearLayout contentLayout;

   public final ScrollView scrollView;

   public final EditText inputText;

   /**
    * Binding of an included layout. Its inner views and its own rebinding are reached through this
    * object.
    */
   public final SettingsDialogBinding dialogInclude;

   public final FrameLayout footerLayout;

   public final Button submitButton;

   public final DetectableKeyboardEventLayout keyboardLayout;

   public final LinearLayout inputLayout;

   public final RelativeLayout headerLayout;

   public final RelativeLayout bodyLayout;

   public final RelativeLayout bottomLayout;

   public final Toolbar toolbar;

   /**
    * Each field takes the argument of the same name. Several arguments share a type (four
    * RelativeLayouts, three ImageViews, two LinearLayouts), so passing them in the wrong order
    * compiles without error but binds the wrong views.
    */
   public KeyboardScreenBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView backIcon, ImageView clearIcon, ImageView searchIcon, LinearLayout contentLayout, ScrollView scrollView,
            EditText inputText, SettingsDialogBinding dialogInclude, FrameLayout footerLayout, Button submitButton, DetectableKeyboardEventLayout keyboardLayout, LinearLayout inputLayout, RelativeLayout headerLayout, RelativeLayout bodyLayout, RelativeLayout bottomLayout, Toolbar toolbar) {
      // localFieldCount is handed on unchanged for ViewDataBinding's observable-field tracking.
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.backIcon = backIcon;
      this.clearIcon = clearIcon;
      this.searchIcon = searchIcon;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
      this.inputText = inputText;
      this.dialogInclude = dialogInclude;
      this.footerLayout = footerLayout;
      this.submitButton = submitButton;
      this.keyboardLayout = keyboardLayout;
      this.inputLayout = inputLayout;
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.bottomLayout = bottomLayout;
      this.toolbar = toolbar;
   }
}
