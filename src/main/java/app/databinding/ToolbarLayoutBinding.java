/*
 * Abstract holder for a content frame, a toolbar, the toolbar's container frame, an icon and a
 * title, all set once by a subclass constructor. It declares no variables and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

   public final FrameLayout contentLayout;

   public final Toolbar toolbar;

   public final FrameLayout toolbarContainer;

   public final ImageView toolbarIcon;

   public final TextView toolbarTitle;

   /**
    * Each field takes the argument of the same name. The two FrameLayout arguments share a type,
    * so swapping them compiles but binds the wrong frames.
    */
   public ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentLayout, Toolbar toolbar, FrameLayout toolbarContainer, ImageView toolbarIcon, TextView toolbarTitle) {
      super(bindingComponent, root, localFieldCount);
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
      this.toolbarContainer = toolbarContainer;
      this.toolbarIcon = toolbarIcon;
      this.toolbarTitle = toolbarTitle;
   }
}
