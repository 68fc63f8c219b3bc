/*
 * Declares the views of a filter dialog: four range options, each an icon plus a text, together
 * with a title, a close text and the content layout. It also holds the view-model field and the
 * abstract setViewModel, which an implementing class completes. The constructor stores every
 * passed view in a final field, so viewModel is the only field that can change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.vts.VtsFilterDialogViewModel;

public abstract class VtsFilterDialogBinding extends ViewDataBinding {

    /**
     * Parameters are positional and most of them share a type. An implementing class must pass the
     * views in exactly this order, or the wrong views land in these fields without any compile
     * error.
     */
    public VtsFilterDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleText, AppCompatTextView closeText,
            AppCompatTextView filterRange1Text, AppCompatTextView filterRange2Text,
            ConstraintLayout contentLayout, AppCompatImageView filterRange1Icon,
            AppCompatImageView filterRange2Icon, AppCompatImageView filterRange3Icon,
            AppCompatImageView filterRange4Icon, AppCompatTextView filterRange3Text,
            AppCompatTextView filterRange4Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeText = closeText;
        this.filterRange1Text = filterRange1Text;
        this.filterRange2Text = filterRange2Text;
        this.contentLayout = contentLayout;
        this.filterRange1Icon = filterRange1Icon;
        this.filterRange2Icon = filterRange2Icon;
        this.filterRange3Icon = filterRange3Icon;
        this.filterRange4Icon = filterRange4Icon;
        this.filterRange3Text = filterRange3Text;
        this.filterRange4Text = filterRange4Text;
    }

    public final AppCompatTextView titleText;

    public final AppCompatTextView closeText;

    public final AppCompatTextView filterRange1Text;

    public final AppCompatTextView filterRange2Text;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView filterRange1Icon;

    public final AppCompatImageView filterRange2Icon;

    public final AppCompatImageView filterRange3Icon;

    public final AppCompatImageView filterRange4Icon;

    public final AppCompatTextView filterRange3Text;

    public final AppCompatTextView filterRange4Text;

    public VtsFilterDialogViewModel viewModel;

    /**
     * Abstract here, so whatever reacts to a new view model lives in the implementing class.
     */
    public abstract void setViewModel(VtsFilterDialogViewModel viewModel);
}
