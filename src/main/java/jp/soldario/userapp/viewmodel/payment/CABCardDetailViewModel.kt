/*
 * Shows one CAB card's details, lets its name be edited and decides whether it may be deleted. The
 * card comes from the selected payment methods, picked by the constructor's member id, and feeds
 * both the displayed card and the name field. Two eagerly shared states (cards and payment
 * methods) are read when deletion is requested. Deletion and leave-screen decisions go to the view
 * as events on two processors, while saving the name and removing the card are returned as Rx
 * sources for the caller to subscribe to.
 */
package jp.soldario.userapp.viewmodel.payment

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.PaymentData
import jp.soldario.userapp.domain.usecase.cab_card.CABCardDetailFragmentUseCase
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

/**
 * The CAB card detail screen: shows the card, edits its name and deletes it. Deletion is refused
 * while an order or a reservation may still be paid with the card, by the same rule as the credit
 * card detail screen.
 */
class CABCardDetailViewModel(
    private val memberId: CABMemberId,
    private val useCase: CABCardDetailFragmentUseCase,
) : BaseViewModel() {

    /**
     * Started eagerly so a value is already held when deletion is asked for; until the first
     * emission it is OptionNone, and the resolver gets that as it is.
     */
    private val orderState = useCase.getCards().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Option.OptionNone,
    )

    private val reserveOrderState = useCase.getPaymentMethods().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Option.OptionNone,
    )

    private val mutableEditableCabCard = MutableLiveData<PaymentData.CABCard>()
    val editableCabCard: LiveData<PaymentData.CABCard> = mutableEditableCabCard

    private val mutableEditingCardName = MutableLiveData<CharSequence>()
    val editingCardName: LiveData<CharSequence> = mutableEditingCardName

    /**
     * Serialized so onNext may be called from any thread; as a PublishProcessor it keeps nothing,
     * so an action sent while no view is subscribed is lost.
     */
    private val deleteOperationActionProcessor =
        PublishProcessor.create<DeleteOperationAction>().toSerialized()
    val deleteOperationActions: Flowable<DeleteOperationAction> = deleteOperationActionProcessor.hide()

    private val finishEditingActionProcessor =
        PublishProcessor.create<FinishEditingAction>().toSerialized()
    val finishEditingActions: Flowable<FinishEditingAction> = finishEditingActionProcessor.hide()

    init {
        useCase.getSelectedMethod()
            .map { methods ->
                methods.filterIsInstance<PaymentMethod.Private.CABCard>().firstOrNull { it.memberId == memberId }
            }
            .filterNotNull()
            .onEach { card ->
                // The name field starts from the stored name when the card first arrives.
                if (mutableEditableCabCard.value == null) {
                    mutableEditingCardName.value = card.cardName
                }
                // Later emissions replace the card but leave the name field alone, so text the
                // user typed survives updates.
                mutableEditableCabCard.value = PaymentData.CABCard(card)
            }
            .launchIn(viewModelScope)
    }

    fun onEditingCardNameChanged(editable: Editable?) {
        mutableEditingCardName.value = editable?.toString().orEmpty()
    }

    fun onDeleteRequested() {
        // The pair is cards first, payment methods second; the resolver's answer is mapped one to
        // one onto this class's own enum.
        val action = CardDetailViewModel.DeleteActionResolver.apply(orderState.value to reserveOrderState.value)
        deleteOperationActionProcessor.onNext(
            when (action) {
                CardDetailViewModel.DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED ->
                    DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                CardDetailViewModel.DeleteOperationAction.SHOW_PREVENTED ->
                    DeleteOperationAction.SHOW_PREVENTED
            }
        )
    }

    /**
     * Leaving the screen saves the card name first when it was edited.
     */
    fun checkPropertyChanged() {
        val card = mutableEditableCabCard.value?.paymentMethod
        // Only a loaded card can count as changed; before it arrives the view is always told
        // NOT_CHANGED.
        val isChanged = card != null && card.cardName != mutableEditingCardName.value?.toString()
        finishEditingActionProcessor.onNext(
            FinishEditingAction(
                if (isChanged) FinishEditingAction.CloseAction.CARD_NAME_CHANGED
                else FinishEditingAction.CloseAction.NOT_CHANGED
            )
        )
    }

    fun updateCardName(): Single<Unit> = rxSingle {
        // Throws inside rxSingle before the card has arrived, so the returned Single fails instead
        // of saving.
        val card = checkNotNull(mutableEditableCabCard.value).paymentMethod
        // The edited name is saved through addCard on a copy of the card, with a missing name
        // saved as an empty string.
        useCase.addCard(card.copy(cardName = mutableEditingCardName.value?.toString().orEmpty()))
    }

    fun deleteCardData(memberId: CABMemberId): Completable = rxCompletable {
        // Removes by the argument's string form, not by the constructor's member id.
        useCase.removeCard(memberId.toString())
    }

    enum class DeleteOperationAction {
        SHOW_CONFIRMATION_TO_PROCEED,
        SHOW_PREVENTED,
    }

    data class FinishEditingAction(val closeAction: CloseAction) {
        enum class CloseAction {
            NOT_CHANGED,
            CARD_NAME_CHANGED,
        }
    }

    interface Factory {
        /**
         * The member id is given per screen here, while the use case comes from injection.
         */
        fun create(memberId: CABMemberId): CABCardDetailViewModel
    }
}
