/*
 * Supplies ReserveOrderQuickSetupSlotDialogFragment with its ViewModel factory by writing the
 * fragment's viewModelFactory field directly. Call injectViewModel before the fragment needs the
 * factory.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog;

/**
 * ReserveOrderQuickSetupSlotDialogFragment に ViewModel のファクトリを設定する.
 */
public abstract class QuickSetupSlotDialogBinder {

  // ViewModel のファクトリのインジェクション
  public static void injectViewModel(ReserveOrderQuickSetupSlotDialogFragment fragment, ReserveOrderQuickSetupSlotViewModel.ViewModelFactory factory) {
    fragment.viewModelFactory = factory;
  }
}
