/*
 * Adds a custom view, given as a layout id or a View, to a MaterialDialog's content layout after
 * storing the no-vertical-padding flag in its config.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.utils.MDUtil;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class DialogExtensionsKt {

	public static MaterialDialog setCustomView$default(MaterialDialog materialDialog, Integer num, View view, boolean wrapInScrollView, boolean noVerticalPadding, int mask, Object marker) {
		// Each mask bit marks an argument as omitted: bits 1 and 2 null the resource and the view,
		// and bits 4 and 8 force the flags to false. For example, mask 5 keeps only view and
		// noVerticalPadding.
		return setCustomView(materialDialog, (mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : view, (mask & 4) != 0 ? false : wrapInScrollView, (mask & 8) != 0 ? false : noVerticalPadding);
	}

	public static final MaterialDialog setCustomView(MaterialDialog $this$setCustomView, Integer valueOf, View view, boolean wrapInScrollView, boolean noVerticalPadding) {
		Intrinsics.checkParameterIsNotNull($this$setCustomView, "receiver$0");
		MDUtil.assertOneSet("customView", view, valueOf);
		$this$setCustomView.getConfig().put("md.custom_view_no_vertical_padding", noVerticalPadding);
		$this$setCustomView.getView().getContentLayout$core_release().addCustomView(valueOf, view, wrapInScrollView);
		return $this$setCustomView;
	}
}
