/*
 * Declares the views of an intro screen (title, description, image, content layout, action button
 * and close icon) and one view-model variable. The constructor only stores the references a
 * subclass passes in; setViewModel is abstract, so storing the model and refreshing the views are
 * left to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.view.qr.view_model.QRIntroViewModel;

public abstract class QRIntroBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView introImage;
    public final LinearLayoutCompat contentLayout;
    public final MaterialButton actionButton;
    public final AppCompatImageView closeIcon;

    /**
     * Starts null; this class never writes it.
     */
    public QRIntroViewModel mViewModel;

    /**
     * Two AppCompatTextViews and two AppCompatImageViews share types, so a swapped argument would
     * still compile and bind the wrong view.
     */
    public QRIntroBinding(Object bindingComponent, View root, int localFieldCount,
                          AppCompatTextView titleText,
                          AppCompatTextView descriptionText,
                          AppCompatImageView introImage,
                          LinearLayoutCompat contentLayout,
                          MaterialButton actionButton,
                          AppCompatImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.introImage = introImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
    }

    public abstract void setViewModel(QRIntroViewModel viewModel);
}
