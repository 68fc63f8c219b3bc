/*
 * Holds the layout's single FrameLayout in a final field so callers reach it without a lookup; it
 * declares no variables or bindings of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding4 extends ViewDataBinding {

	public final FrameLayout frameContainer;
	public FrameContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer) {
		super(_bindingComponent, _root, _localFieldCount);this.frameContainer = frameContainer;
	}
}
