/*
 * Hosts four order-info screens (reservation quick setup, reservation info, normal setup and
 * normal info) as sibling fragments stacked in one container and keeps exactly one of them
 * visible. On first creation it adds all four under fixed tags in one transaction, then hides the
 * two info screens once that transaction has committed. After that, each value of the view model's
 * mode picks the one fragment to show and hides the other three. The fragments are never held in
 * fields; each is looked up by its tag when needed, so lookups work with whatever instances the
 * fragment manager holds, including ones restored after recreation.
 */
package jp.soldario.userapp.view.top.order_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import common.BindingFragment
import common.NormalInfoFragment
import jp.soldario.userapp.databinding.OrderInfoContainerFragmentBinding
import jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel
import jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel.ContainerMode
import res.IdResources
import res.LayoutResources

class OrderInfoContainerFragment : BindingFragment(LayoutResources.order_info_container_fragment) {

    /**
     * Created on first access, which is the mode observation in onViewCreated, and scoped to this
     * fragment.
     */
    private val viewModel: OrderInfoContainerViewModel by lazy {
        ViewModelProvider(this).get(OrderInfoContainerViewModel::class.java)
    }

    private val binding: OrderInfoContainerFragmentBinding by ViewBindings.viewBinding(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the fragment manager restores the four fragments with their tags and
        // hidden state, so adding them again would stack duplicates under the same tags.
        if (savedInstanceState == null) {
            parentFragmentManager.beginTransaction().apply {
                add(IdResources.order_info_container, ReserveQuickSetupFragment.newInstance(), TAG_RESERVE_QUICK_SETUP)
                add(IdResources.order_info_container, ReserveInfoFragment.newInstance(), TAG_RESERVE_INFO)
                add(IdResources.order_info_container, NormalSetupFragment.newInstance(), TAG_NORMAL_SETUP)
                add(IdResources.order_info_container, NormalInfoFragment(), TAG_NORMAL_INFO)
                // Once added, only the setup fragments stay visible
                runOnCommit {
                    // The hides go in a separate transaction because the tag-based getters only
                    // find the fragments after the add transaction has run.
                    parentFragmentManager.beginTransaction().apply {
                        hide(reserveInfoFragment)
                        hide(normalInfoFragment)
                        commit()
                    }
                }
            }.commit()
        }

        // Each mode change commits one transaction that shows a single fragment and hides the
        // rest, so switching does not depend on which fragment was visible before; a null mode
        // throws IllegalStateException.
        viewModel.mode.observe(viewLifecycleOwner) { mode ->
            mode ?: error("Required value was null.")
            when (mode) {
                ContainerMode.RESERVE_QUICK_SETUP -> {
                    parentFragmentManager.beginTransaction().apply {
                        hide(normalSetupFragment)
                        hide(normalInfoFragment)
                        show(reserveQuickSetupFragment)
                        hide(reserveInfoFragment)
                        commit()
                    }
                }
                ContainerMode.RESERVE_INFO -> {
                    parentFragmentManager.beginTransaction().apply {
                        hide(normalSetupFragment)
                        hide(normalInfoFragment)
                        hide(reserveQuickSetupFragment)
                        show(reserveInfoFragment)
                        commit()
                    }
                }
                ContainerMode.NORMAL_SETUP -> {
                    parentFragmentManager.beginTransaction().apply {
                        show(normalSetupFragment)
                        hide(normalInfoFragment)
                        hide(reserveQuickSetupFragment)
                        hide(reserveInfoFragment)
                        commit()
                    }
                }
                ContainerMode.NORMAL_INFO -> {
                    parentFragmentManager.beginTransaction().apply {
                        hide(normalSetupFragment)
                        show(normalInfoFragment)
                        hide(reserveQuickSetupFragment)
                        hide(reserveInfoFragment)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Looked up on every access, so this reflects the current fragment manager; it throws
     * IllegalStateException if no fragment with this tag has been added yet.
     */
    private val reserveInfoFragment: Fragment
        get() = parentFragmentManager.findFragmentByTag(TAG_RESERVE_INFO) ?: error("Required value was null.")

    private val reserveQuickSetupFragment: Fragment
        get() = parentFragmentManager.findFragmentByTag(TAG_RESERVE_QUICK_SETUP) ?: error("Required value was null.")

    private val normalInfoFragment: Fragment
        get() = parentFragmentManager.findFragmentByTag(TAG_NORMAL_INFO) ?: error("Required value was null.")

    private val normalSetupFragment: Fragment
        get() = parentFragmentManager.findFragmentByTag(TAG_NORMAL_SETUP) ?: error("Required value was null.")

    /**
     * Each tag is used both to add a fragment and to find it again, so each must stay unique
     * within the parent fragment manager.
     */
    companion object {
        private const val TAG_RESERVE_QUICK_SETUP = "OrderInfo.Reserve.QuickSetup"
        private const val TAG_RESERVE_INFO = "OrderInfo.Reserve.Info"
        private const val TAG_NORMAL_SETUP = "OrderInfo.Normal.Setup"
        private const val TAG_NORMAL_INFO = "OrderInfo.Normal.Info"
    }
}
