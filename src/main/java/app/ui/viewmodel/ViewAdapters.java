/*
 * Sets a ViewGroup's selected state from a boolean and throws if the group is null.
 */
package app.ui.viewmodel;

import android.view.ViewGroup;

public abstract class ViewAdapters {
   public static final void setGroupSelected(ViewGroup group, boolean selected) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "<this>");
      group.setSelected(selected);
   }
}
