/*
 * Declares the views of a QR payment-method list, with two RecyclerViews separated by a divider,
 * an empty-state Group, and included header and footer bindings, plus a
 * QrPaymentMethodListViewModel variable. The view fields are final and fixed by the constructor,
 * while the view model arrives later through the abstract setViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel;

public abstract class QrPaymentMethodListBinding extends ViewDataBinding {

	public abstract void setViewModel(QrPaymentMethodListViewModel ViewModel);
	public QrPaymentMethodListViewModel viewModel;
	public final Group groupEmpty;
	public final RecyclerView recyclerPayments;
	public final View dividerView;
	public final RecyclerView recyclerSelected;
	public final TwoTextBinding footerLayout;
	public final LabelBinding2 includedHeader;
	public QrPaymentMethodListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupEmpty, RecyclerView recyclerPayments, View dividerView, RecyclerView recyclerSelected, TwoTextBinding footerLayout, LabelBinding2 includedHeader) {
		super(_bindingComponent, _root, _localFieldCount);this.groupEmpty = groupEmpty;
		this.recyclerPayments = recyclerPayments;
		this.dividerView = dividerView;
		this.recyclerSelected = recyclerSelected;
		this.footerLayout = footerLayout;
		this.includedHeader = includedHeader;
	}
}
