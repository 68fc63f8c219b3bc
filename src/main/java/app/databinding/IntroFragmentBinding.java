/*
 * Declares the binding type for the intro fragment layout: fourteen views plus four bound values
 * (registration form state, view model, message text and loading flag), whose setters a concrete
 * subclass implements. inflate goes through ViewDataBinding.inflateInternal with the intro layout
 * id, which returns that subclass with its views already mapped. Callers then supply the values
 * through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.intro.IntroViewModel;
import res.LayoutIds;

public abstract class IntroFragmentBinding extends ViewDataBinding {
    /**
     * These four fields start as null, null, null and false until a value is set.
     */
    public IntroViewModel.RegistrationForm mState;
    public IntroViewModel mViewModel;
    public String mMessage;
    public boolean mLoading;
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout inputLayout;
    public final FrameLayout buttonContainer;
    public final TextView captionText;
    public final TextView hintText;
    public final EditText inputText;
    public final FrameLayout overlayContainer;
    public final TextView noticeText;
    public final TextView errorText;
    public final Button submitButton;
    public final Toolbar toolbar;
    public final TextView emptyText;

    /**
     * Views are assigned in the same order as the field declarations above, so a subclass must
     * pass them in exactly this sequence.
     */
    public IntroFragmentBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, TextView textView, TextView textView2, LinearLayout linearLayout, FrameLayout frameLayout2, TextView textView3, TextView textView4, EditText editText, FrameLayout frameLayout3, TextView textView5, TextView textView6, Button button, Toolbar toolbar, TextView textView7) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.inputLayout = linearLayout;
        this.buttonContainer = frameLayout2;
        this.captionText = textView3;
        this.hintText = textView4;
        this.inputText = editText;
        this.overlayContainer = frameLayout3;
        this.noticeText = textView5;
        this.errorText = textView6;
        this.submitButton = button;
        this.toolbar = toolbar;
        this.emptyText = textView7;
    }

    /**
     * Convenience overload that passes a null binding component.
     */
    public static IntroFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static IntroFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only if the intro layout is a data-binding layout mapped to this type.
        // The inflated view is attached to viewGroup only when attachToParent is true.
        return (IntroFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.introFragment, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Values bound into the layout are supplied through these four setters, which the concrete
     * binding implements.
     */
    public abstract void setMessage(String str);

    public abstract void setLoading(boolean loading);

    public abstract void setState(IntroViewModel.RegistrationForm introUiState);

    public abstract void setViewModel(IntroViewModel introViewModel);
}
