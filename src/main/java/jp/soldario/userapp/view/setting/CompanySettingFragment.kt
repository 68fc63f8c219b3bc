/*
 * Shows a company setting screen whose layout is data-bound to CompanySettingViewModel and whose
 * list area holds a child CompanyListCurrentAreaFragment. In onViewCreated it subscribes to three
 * view-model streams on the main thread: a saved event closes the screen, dialog events appear as
 * OK-only alerts, and a single string value is passed to the child list. A toolbar home press
 * steps back through the child back stack before it leaves the screen.
 */
package jp.soldario.userapp.view.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import base.BaseFragment
import viewbinding.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.databinding.CompanySettingBindingImpl as CompanySettingFragmentBinding
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel
import jp.soldario.userapp.R

class CompanySettingFragment : CompanySettingFragmentBase(R.layout.company_setting_fragment) {

    val binding by viewBinding<CompanySettingFragmentBinding>()
    private val viewModel by viewModels<CompanySettingViewModel>()

    companion object {

        fun newInstance(): Fragment {
            return CompanySettingFragment()
        }

    }

    init {
        // Without this, the toolbar home item would not be routed to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    /**
     * ツールバーの戻るボタンが押された時
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A child screen pushed inside the list container is popped first, so home steps back
            // within this screen before closing it.
            if (childFragmentManager.backStackEntryCount > 0){
                childFragmentManager.popBackStack()
            }else{
                requireActivity().onBackPressed()  // FragmentActivityのonBackPressed呼び出し
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = this.viewModel

        viewModel.savedActions
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Skips navigation once state is saved, because back handling at that point
                    // could fail or be lost.
                    if (!isStateSaved) {
                        requireActivity().onBackPressed()  // FragmentActivityのonBackPressed呼び出し
                    }
                }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                .subscribe()

        viewModel.dialogActions
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { action ->
                    when (action) {
                        is CompanySettingViewModel.DialogAction.Alert -> {
                            activity?.showCustomDialog(action.title, getString(action.messageResId), positiveText = getString(R.string.TEXT_COMMON_OK), onPositive = {})
                        }
                        else -> {
                        }
                    }

                    // Runs for every emitted action, including the ones the when block ignores.
                    viewModel.clearDialogAction()
                }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe()

        // On recreation the child fragment manager restores the list fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            viewModel.companyNameSingle
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { prefecture: String ->
                        if (!childFragmentManager.isStateSaved && !parentFragmentManager.isStateSaved) {
                            childFragmentManager.beginTransaction()
                                    .add(R.id.company_list_container, CompanyListCurrentAreaFragment.newInstance(prefecture))
                                    .commit()
                        }
                    }
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                    .subscribe()
        }
    }
}
