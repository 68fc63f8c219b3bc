package app.payment.ui;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderViewHolder extends BindingViewHolder {
    /**
     * Binds the section header layout; TopDividerDecoration finds these rows by this holder type.
     */
    public SectionHeaderViewHolder(ViewGroup viewGroup) {
        super(viewGroup, LayoutIds.sectionHeader);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
