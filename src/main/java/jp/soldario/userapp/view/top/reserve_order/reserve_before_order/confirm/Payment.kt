/*
 * Turns the selected payment method, or its absence, into display values for the confirmation
 * panel: an icon, a name, a name color and visibility for two expense-service badges.
 * StringResources is only read for the cash and not-selected names.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import android.view.View
import androidx.annotation.ColorRes
import app.binding.adapter.maskCardNumber
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.di2.ColorIds
import res.DrawableIds
import app.di2.ResourceIds
import app.core.StringResources

data class Payment(
		val icon: ImageSource,
		val name: String,
		@ColorRes val nameColorResId: Int,
		val concurIconVisibility: Int,
		val moneyForwardIconVisibility: Int
) {
	companion object {
		fun of(
				resources: StringResources,
				method: PaymentMethod?
		): Payment = when (method) {
			is PaymentMethod.Private.CreditCard -> {
				// Credit cards are the only method whose badges can show, and each badge follows
				// its own flag on expenseServiceLinkage.
				Payment(
						icon = method.brand.toIcon(),
						name = method.cardName.let { if (it.isBlank()) method.maskedCardNumber.maskCardNumber() else it },
						nameColorResId = ColorIds.paymentName,
						concurIconVisibility = visibilityOrGone(method.expenseServiceLinkage.isConcurLinked),
						moneyForwardIconVisibility = visibilityOrGone(method.expenseServiceLinkage.isMoneyForwardLinked)
				)
			}
			is PaymentMethod.Private.CABCard -> {
				// Takes its icon from brand.toDisplay rather than toIcon, and never shows expense
				// badges.
				Payment(
						icon = method.brand.toDisplay(),
						name = method.cardName.let { if (it.isBlank()) method.maskedCardNumber.maskCardNumber() else it },
						nameColorResId = ColorIds.paymentName,
						concurIconVisibility = View.GONE,
						moneyForwardIconVisibility = View.GONE
				)
			}
			is PaymentMethod.Private.ApplePay -> {
				// Apple Pay, QR and RingoPass all render as empty, with no image and a blank name.
				empty()
			}
			is PaymentMethod.Private.Qr -> {
				empty()
			}
			is PaymentMethod.Private.RingoPass -> {
				empty()
			}
			is PaymentMethod.Business.Billing -> {
				Payment(
						icon = ImageSource.Res(
								resId = DrawableIds.paymentBilling
						),
						name = method.groupName,
						nameColorResId = ColorIds.paymentName,
						concurIconVisibility = View.GONE,
						moneyForwardIconVisibility = View.GONE
				)
			}
			is PaymentMethod.Private.Cash -> {
				Payment(
						icon = ImageSource.Res(
								resId = DrawableIds.paymentCash
						),
						name = resources.getString(ResourceIds.paymentCash),
						nameColorResId = ColorIds.paymentName,
						concurIconVisibility = View.GONE,
						moneyForwardIconVisibility = View.GONE
				)
			}
			// Reached when the panel's paymentMethod is null. Unlike every other branch, it uses
			// the not-selected color, so an unchosen payment stands out.
			null -> {
				Payment(
						icon = ImageSource.Res(
								resId = DrawableIds.paymentNotSelected
						),
						name = resources.getString(ResourceIds.paymentNotSelected),
						nameColorResId = ColorIds.paymentNotSelected,
						concurIconVisibility = View.GONE,
						moneyForwardIconVisibility = View.GONE
				)
			}
		}

		/**
		 * Gives a blank placeholder, which is also the panel's default payment before any domain
		 * model is mapped.
		 */
		fun empty(): Payment {
			return Payment(
					icon = ImageSource.NoImage,
					name = "",
					nameColorResId = ColorIds.paymentName,
					concurIconVisibility = View.GONE,
					moneyForwardIconVisibility = View.GONE
			)
		}
	}
}
