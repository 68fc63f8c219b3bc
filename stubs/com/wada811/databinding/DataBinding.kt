// Stand-in for com.wada811.databinding (DataBinding-ktx), which the registry does not serve: the `by dataBinding()`
// delegates of activities and fragments, binding the screen's inflated root the first time the binding is read.
package com.wada811.databinding

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

fun <T : ViewDataBinding> ComponentActivity.dataBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    DataBindingUtil.bind<T>(root)!!.also { it.lifecycleOwner = this }
}

fun <T : ViewDataBinding> Fragment.dataBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    DataBindingUtil.bind<T>(requireView())!!.also { it.lifecycleOwner = viewLifecycleOwner }
}
