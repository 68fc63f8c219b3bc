/*
 * Declares the view fields of the airport flat-rate destination info dialog layout and a view
 * model slot, leaving setViewModel to a subclass. The static inflate methods build the binding
 * from the airport_flat_rate_destination_info_dialog_fragment layout without a parent. The cast to
 * this type holds only while that layout is bound to a subclass of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.R;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel;

public abstract class DialogAirportFlatRateDestinationInfoBinding extends ViewDataBinding {
    public final AppCompatTextView titleTextView;

    /**
     * Holds the dialog's view model for binding expressions; nothing in this class assigns it.
     */
    public AirportFlatRateDestinationInfoDialogFragmentViewModel viewModel;

    /**
     * The caller passes the views in this exact order, and each parameter lands in the field of
     * the same name.
     */
    public DialogAirportFlatRateDestinationInfoBinding(Object bindingComponent, View root, int LocalFieldCount, AppCompatTextView titleTextView, AppCompatImageView iconImage, AppCompatTextView subtitleTextView,  Barrier barrier, FrameLayout contentContainer, ConstraintLayout rootLayout, AppCompatImageView closeImage, AppCompatTextView confirmTextView, AppCompatTextView cancelTextView, AppCompatImageView arrowImage, AppCompatTextView descriptionTextView, ScrollView scrollView, MaterialButton actionButton, AppCompatTextView footerTextView, AppCompatImageView footerImage, AppCompatTextView noteTextView, Toolbar toolbar) {
        super(bindingComponent, root, LocalFieldCount);
        this.titleTextView = titleTextView;
        this.iconImage = iconImage;
        this.subtitleTextView = subtitleTextView;
        this.barrier = barrier;
        this.contentContainer = contentContainer;
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.confirmTextView = confirmTextView;
        this.cancelTextView = cancelTextView;
        this.arrowImage = arrowImage;
        this.descriptionTextView = descriptionTextView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.footerTextView = footerTextView;
        this.footerImage = footerImage;
        this.noteTextView = noteTextView;
        this.toolbar = toolbar;
    }

    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleTextView;
    public final Barrier barrier;
    public final FrameLayout contentContainer;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView closeImage;
    public final AppCompatTextView confirmTextView;
    public final AppCompatTextView cancelTextView;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView descriptionTextView;
    public final ScrollView scrollView;

    /**
     * Implemented by the concrete binding, which decides how the model reaches the views.
     */
    public abstract void setViewModel(AirportFlatRateDestinationInfoDialogFragmentViewModel viewModel);

    public final MaterialButton actionButton;
    public final AppCompatTextView footerTextView;

    public final AppCompatImageView footerImage;

    public final AppCompatTextView noteTextView;

    public final Toolbar toolbar;

    /**
     * Passes no parent and no binding component, so no parent layout params are applied and the
     * caller must attach the root view itself.
     */
    public static DialogAirportFlatRateDestinationInfoBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return DialogAirportFlatRateDestinationInfoBinding.inflateWithComponent(inflater, null);
    }

    public static DialogAirportFlatRateDestinationInfoBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root stays detached until the
        // caller adds it.
        return (DialogAirportFlatRateDestinationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.airport_flat_rate_destination_info_dialog_fragment, null, false, bindingComponent);
    }
}
