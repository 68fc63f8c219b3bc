/*
 * Holds the views of a screen bound to a MultipleReceiptActivityViewModel. Among them are an
 * AppBarLayout and a Toolbar, a ScrollView, and two input groups, each with a layout, row, edit
 * field and label; the second group also has a note and a button. There are also an option area
 * with a label, value and button, a summary area, several FrameLayout containers and a footer with
 * a submit MaterialButton. The constructor takes twenty-eight views and stores each in the field
 * of the same name. The view model is assigned through setViewModel, which a generated subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel;

public abstract class MultipleReceiptBinding extends ViewDataBinding {

    @Bindable
    public MultipleReceiptActivityViewModel viewModel;

    @NonNull
    public final ConstraintLayout firstInputLayout;

    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final ConstraintLayout firstInputRow;

    /**
     * firstInputLabel is a plain TextView while secondInputLabel is an AppCompatTextView, so code
     * that treats both labels alike has to use the TextView type.
     */
    @NonNull
    public final TextView firstInputLabel;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout innerContainer;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final AppCompatTextView headerSubtitle;

    /**
     * divider is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout secondInputLayout;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final ConstraintLayout secondInputRow;

    @NonNull
    public final AppCompatTextView secondInputLabel;

    @NonNull
    public final AppCompatTextView secondInputNote;

    @NonNull
    public final MaterialButton secondInputButton;

    @NonNull
    public final ConstraintLayout optionLayout;

    @NonNull
    public final AppCompatTextView optionLabel;

    @NonNull
    public final AppCompatTextView optionValue;

    @NonNull
    public final MaterialButton optionButton;

    /**
     * bottomContainer, container and innerContainer are all FrameLayouts, so any of them can take
     * child views added in code.
     */
    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each parameter is stored in the field with the same name. Several neighbouring parameters
     * share a type, such as the runs of ConstraintLayout and AppCompatTextView, so a caller that
     * swaps two of them still compiles but stores the wrong view.
     */
    public MultipleReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout firstInputLayout,
                                  AppCompatEditText firstInput,
                                  ConstraintLayout firstInputRow,
                                  TextView firstInputLabel,
                                  AppBarLayout appBar,
                                  FrameLayout container,
                                  FrameLayout innerContainer,
                                  AppCompatTextView headerTitle,
                                  AppCompatTextView headerSubtitle,
                                  View divider,
                                  ConstraintLayout secondInputLayout,
                                  AppCompatEditText secondInput,
                                  ConstraintLayout secondInputRow,
                                  AppCompatTextView secondInputLabel,
                                  AppCompatTextView secondInputNote,
                                  MaterialButton secondInputButton,
                                  ConstraintLayout optionLayout,
                                  AppCompatTextView optionLabel,
                                  AppCompatTextView optionValue,
                                  MaterialButton optionButton,
                                  FrameLayout bottomContainer,
                                  ConstraintLayout summaryLayout,
                                  AppCompatTextView summaryText,
                                  ScrollView scrollView,
                                  ConstraintLayout contentLayout,
                                  ConstraintLayout footerLayout,
                                  MaterialButton submitButton,
                                  Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInputLayout = firstInputLayout;
        this.firstInput = firstInput;
        this.firstInputRow = firstInputRow;
        this.firstInputLabel = firstInputLabel;
        this.appBar = appBar;
        this.container = container;
        this.innerContainer = innerContainer;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.divider = divider;
        this.secondInputLayout = secondInputLayout;
        this.secondInput = secondInput;
        this.secondInputRow = secondInputRow;
        this.secondInputLabel = secondInputLabel;
        this.secondInputNote = secondInputNote;
        this.secondInputButton = secondInputButton;
        this.optionLayout = optionLayout;
        this.optionLabel = optionLabel;
        this.optionValue = optionValue;
        this.optionButton = optionButton;
        this.bottomContainer = bottomContainer;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the generated subclass; accepts null.
     */
    public abstract void setViewModel(@Nullable MultipleReceiptActivityViewModel viewModel);
}
