package miveria.dialog.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;

import app.di2.ResourceIds4;

import kotlin.jvm.internal.Intrinsics;

public final class MiveRiaViewHolder extends BindingViewHolder {
    public MiveRiaViewHolder(ViewGroup parent) {
        // All rows share the one item resource, miveRiaItem.
        super(parent, ResourceIds4.miveRiaItem);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
