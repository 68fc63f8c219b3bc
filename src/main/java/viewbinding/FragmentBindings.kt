package viewbinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Binding of a fragment's own layout (the one passed to its constructor), bound on first read
 * after onCreateView and kept on the view, so later reads return the same binding.
 */
fun <T : ViewDataBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        DataBindingUtil.getBinding<T>(view) ?: DataBindingUtil.bind<T>(view)!!.also {
            it.lifecycleOwner = fragment.viewLifecycleOwner
        }
    }
