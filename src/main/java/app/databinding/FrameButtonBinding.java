/*
 * Abstract binding that holds a frame layout, an action button and three image views for a
 * subclass to supply after mapping; it declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameButtonBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    /**
     * The views are assigned in the order the subclass passes them, with no null checks.
     */
    public FrameButtonBinding(Object localBinding, View root , int localFieldCount, android.widget.FrameLayout frameLayout, android.widget.Button actionButton, android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.widget.ImageView thirdImage) {
        super(localBinding, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
