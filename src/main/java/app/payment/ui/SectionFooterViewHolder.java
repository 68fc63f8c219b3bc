package app.payment.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class SectionFooterViewHolder extends BindingViewHolder {
    /**
     * Binds the section footer layout; SectionDividerDecoration finds these rows by this holder
     * type.
     */
    public SectionFooterViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.sectionFooter);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
