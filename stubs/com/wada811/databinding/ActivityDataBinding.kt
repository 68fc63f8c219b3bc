// Stand-in for com.wada811.databinding's activity delegate (see DataBinding.kt), in the form its caller uses.
package com.wada811.databinding

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

object ActivityDataBinding {
    @JvmStatic
    fun <T : ViewDataBinding> d(activity: ComponentActivity): Lazy<T> = activity.dataBinding()
}
