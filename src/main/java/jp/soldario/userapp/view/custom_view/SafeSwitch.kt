/*
 * A switch that sends each check change to one of two callbacks on a single listener. Changes made
 * through setCheckedSafely with a mode other than 1 go to onSafeCheckedChanged, and all other
 * changes go to onCheckedChanged.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class SafeSwitch(ctx:Context, attrs: AttributeSet?) : SwitchCompat(ctx, attrs),
    CompoundButton.OnCheckedChangeListener {
    companion object {
    }
        private var onSafeCheckedListener: OnSafeCheckedListener? = null

    fun setOnSafeCheckedListener(listener: OnSafeCheckedListener?) {
        onSafeCheckedListener = listener
    }

    init {
        setOnCheckedChangeListener(this)
    }

    interface OnSafeCheckedListener : CompoundButton.OnCheckedChangeListener {
        fun onSafeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The mode is reset to 1 after every callback, so only the single change triggered by
        // setCheckedSafely is redirected.
        if (listenerMode == 1) {
            onSafeCheckedListener?.onCheckedChanged(buttonView,isChecked)
        } else {
            onSafeCheckedListener?.onSafeCheckedChanged(buttonView,isChecked)
        }
        listenerMode = 1
    }

    private var listenerMode = 1

    fun setCheckedSafely(checkState: Boolean, ignoreListener: Int) {
        // Setting the current state returns early and leaves the mode untouched, because no change
        // event will fire.
        if (isChecked == checkState) return
        listenerMode = if (null == onSafeCheckedListener) 1 else ignoreListener
        isChecked = checkState
    }
}
