package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's fragments that have no Hilt base of their own; it takes the fragment's layout. In a Hilt
 * activity, their view models come from the component's view-model map, through the activity's factory, as a Hilt
 * fragment's do.
 */
abstract class BaseFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val activity = requireActivity()
            return if (activity is GeneratedComponentManager<*>) {
                DefaultViewModelFactories.getActivityFactory(activity, super.defaultViewModelProviderFactory)
            } else {
                super.defaultViewModelProviderFactory
            }
        }
}
