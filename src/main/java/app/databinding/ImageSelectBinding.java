/*
 * Holds the single image view of an image-selection layout and declares a bindable
 * MessageTemplateListItem variable, whose setter a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageTemplateListItem;

public abstract class ImageSelectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    public MessageTemplateListItem mImageSelection;

    public ImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView AppCompatImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = AppCompatImageView;
    }
    /**
     * Abstract, so every concrete binding for this layout must provide the setter that accepts the
     * selection, null included.
     */
    public abstract void setImageSelection(@Nullable MessageTemplateListItem imageSelection);

}
