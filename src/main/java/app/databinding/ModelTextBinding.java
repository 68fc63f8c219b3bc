package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewmodel.SelectionModel;

/**
 * Holds a title, icon and message view, plus a SelectionModel that subclasses set through
 * setUiModel. getUiModel returns that field as it stands, which is null until a model is stored.
 */
public abstract class ModelTextBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final TextView messageText;

    public SelectionModel uiModel;

    public final TextView titleText;

    public ModelTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    /**
     * Abstract, so the concrete binding controls how a new model reaches the views.
     */
    public abstract void setUiModel(SelectionModel uiModel);

    public SelectionModel getUiModel() {
        return uiModel;
    }
}
