package jp.soldario.userapp.domain.usecase.top.normal_order

import app.car.filter.CarFilterHolder
import jp.soldario.userapp.data.repository.NormalOrderRepository
import state.NormalOrderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the repository's order state as a filter flow, reduced to two values: Pending while an
 * order is in progress, Ready otherwise.
 */
class NormalOrderFragmentUseCaseImpl(val normalOrderRepository: NormalOrderRepository): CarFilterHolder {
    override val filter: Flow<NormalOrderFragmentDomainModel>
        get() {
            // A new mapped flow is built on every read of this getter, and each emission maps one
            // repository state to one domain model.
            return normalOrderRepository.observeNormalOrderState()
                .map {
                     // 注文進行中は Pending、完了または未注文なら Ready
                     val state = when(it) {
                            is NormalOrderState.Requesting -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Waiting -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Assigned -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Arriving -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Riding -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Paying -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderState.Completed -> NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE
                            // Idle is matched by equality rather than type, so it must be a single
                            // object; the when is exhaustive only while every state is listed
                            // here.
                            NormalOrderState.Idle -> NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE
                        }
                    NormalOrderFragmentDomainModel(state)


            }

        }
}
