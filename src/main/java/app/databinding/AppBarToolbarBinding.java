/*
 * Declares the typed view references and the bindable title and expanded state for an app-bar
 * layout, and leaves the setters and rebinding to a concrete subclass. The constructor passes the
 * binding component, root and local field count to ViewDataBinding. It then stores the four
 * located views, which stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {

    public AppBarToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar, FrameLayout contentFrame, Button actionButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    public boolean expanded;
    public String title;
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final Button actionButton;
    public final Toolbar toolbar;

    public abstract void setTitle(String title);

    public abstract void setExpanded(boolean expanded);
}
