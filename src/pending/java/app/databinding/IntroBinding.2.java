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

import jp.soldario.userapp.R;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

/**
 * Abstract binding for the intro screen, with two variables: viewModel and the profile flag.
 */
public abstract class IntroBinding extends ViewDataBinding {
    /**
     * Starts false until setProfile is called.
     */
    public boolean profile;

    /**
     * The view arguments are positional, so a subclass must pass them in this exact order and with
     * these types.
     */
    public IntroBinding(Object bindingComponent, View root, int LocalFieldCount, Button firstButton, LinearLayout firstContainer, EditText firstInput, TextView firstLabel, LinearLayout secondContainer, EditText secondInput, TextView secondLabel, Button secondButton, Toolbar toolbar, FrameLayout fragmentContainer, TextView errorText) {
        super(bindingComponent, root, LocalFieldCount);
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.errorText = errorText;
    }

    public final Button firstButton;
    public final LinearLayout firstContainer;
    public final EditText firstInput;
    public final TextView firstLabel;
    public final LinearLayout secondContainer;
    public final EditText secondInput;
    public final TextView secondLabel;
    public final Button secondButton;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;

    public IntroViewModel viewModel;
    public final TextView errorText;

    public abstract void setViewModel(IntroViewModel viewModel);

    public abstract void setProfile(boolean profile);

    /**
     * Both variables keep their defaults (null view model, profile false) until their setters are
     * called after inflation.
     */
    public static IntroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return IntroBinding.inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static IntroBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (IntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intro, root, attachToRoot, bindingComponent);
    }
}
