/*
 * Abstract base for a list row layout with an icon, title, subtitle, arrow and divider, plus a
 * nullable item for a subclass to bind. The two static inflate methods inflate one fixed row
 * layout through ViewDataBinding.inflateInternal and cast the result to this type, so that
 * layout's binding must be a subclass of this class. The three-argument form supplies
 * DataBindingUtil's default binding component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.branemex.ui.CardItemPresenter;

/**
 * 決済方法アイテム用 DataBinding バインダー。
 *
 * @see CardItemPresenter.WithoutCardItem 対応するアイテムデータ
 */
public abstract class PaymentMethodItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Binding に設定するアイテムデータ。
     */
    @Nullable
    public CardItemPresenter.WithoutCardItem item;

    /**
     * Each view is stored unchanged, and localFieldCount goes to ViewDataBinding.
     */
    public PaymentMethodItemBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull AppCompatImageView iconView,
        @NonNull View divider,
        @NonNull AppCompatImageView arrowView,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.arrowView = arrowView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default component on to the four-argument overload below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. A non-null parent also
     * supplies layout params for the root.
     */
    @NonNull
    public static PaymentMethodItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the layout's binding is not a
        // PaymentMethodItemBinding.
        return (PaymentMethodItemBinding) ViewDataBinding.inflateInternal(
            inflater,
            ResourceIds4.layoutPaymentMethodItem,
            parent,
            attachToParent,
            bindingComponent
        );
    }

    /**
     * 対応する {@link CardItemPresenter.WithoutCardItem} を設定する。
     */
    public abstract void setItem(@Nullable CardItemPresenter.WithoutCardItem item);
}
