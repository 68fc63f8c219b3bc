/*
 * Passes the given listener straight to the picker's C1 method and does nothing else.
 */
package app.binding.adapter;

import net.crimsonwoods.wheelpicker.WheelPicker;

public abstract class WheelPickerExtensions
{
	public static final void setScrollListener (WheelPicker picker, WheelPicker.b_2 listener) {
		picker.C1(listener);
	}
}
