/*
 * Declares an abstract binding for an agreement screen: five included TextFieldsBinding rows in a
 * content layout, plus a footer with an agree button. A subclass binds a
 * PredeterminedAgreementViewModel through setViewModel. The three-argument inflate forwards to the
 * four-argument one with a null binding component, which inflates the agreement layout into the
 * optional root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel;

public abstract class PredeterminedAgreementBinding extends ViewDataBinding {
    public PredeterminedAgreementViewModel viewModel;
    // views
    public final Button agreeButton;
    /**
     * Each item field is a nested binding for an included layout, not a view; its own views are
     * reached through its fields or getRoot().
     */
    public final TextFieldsBinding fifthItem;
    public final TextFieldsBinding firstItem;
    public final TextFieldsBinding fourthItem;
    public final TextFieldsBinding secondItem;
    public final TextFieldsBinding thirdItem;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;

    /**
     * The five rows arrive in the order fifth, first, fourth, second, third, matching the field
     * declarations rather than the on-screen order. All five share one type, so a misordered
     * argument compiles silently.
     */
    public PredeterminedAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Button agreeButton,TextFieldsBinding fifthItem,TextFieldsBinding firstItem,TextFieldsBinding fourthItem,TextFieldsBinding secondItem,TextFieldsBinding thirdItem,LinearLayout contentLayout,RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.fifthItem = fifthItem;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public static PredeterminedAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PredeterminedAgreementBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PredeterminedAgreementBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutPredeterminedAgreement,
                    root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(PredeterminedAgreementViewModel viewModel);

}
