/*
 * RecyclerView row holder for LayoutIds.itemLayout; SeparatorDecoration uses this type to pick the
 * rows that get dividers.
 */
package app.profile.business;

import android.view.ViewGroup;

import app.binding.util.BindingViewHolder;
import app.res.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBusinessAccountViewHolder extends BindingViewHolder {
   public ProfileBusinessAccountViewHolder(ViewGroup parent) {
      super(parent, LayoutIds.itemLayout);
      // Java requires super to come first, so parent reaches BindingViewHolder before this null
      // check runs.
      Intrinsics.checkNotNullParameter(parent, "parent");
   }
}
