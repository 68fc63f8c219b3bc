package miveria.dialog.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;

import app.di2.ResourceIds4;

import kotlin.jvm.internal.Intrinsics;

public final class MiveRiaViewHolder extends BindingViewHolder {
    public MiveRiaViewHolder(ViewGroup parent) {
        // All rows share the one item layout, the one the binding mapper gives TwoIconsBinding.
        super(parent, ResourceIds4.limited_car_selection_dialog_view_holder);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
