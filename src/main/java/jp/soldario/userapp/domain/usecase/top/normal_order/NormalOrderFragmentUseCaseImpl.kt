package jp.soldario.userapp.domain.usecase.top.normal_order

import app.car.filter.CarFilterHolder
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import state.NormalOrderProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the repository's order state as a filter flow, reduced to two values: Pending while an
 * order is in progress, from its car's assignment, Ready otherwise (the car's search runs on the
 * before-order page).
 */
class NormalOrderFragmentUseCaseImpl(val normalOrderRepository: NormalOrderRepository2): CarFilterHolder {
    override fun getFilter(): Flow<NormalOrderFragmentDomainModel> {
            // A new mapped flow is built on every call, and each emission maps one
            // repository state to one domain model.
            return normalOrderRepository.observeState()
                .map {
                     // 注文進行中は Pending、完了または未注文なら Ready
                     val state = when(it) {
                            is NormalOrderProgress.Pending -> NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE
                            is NormalOrderProgress.Waiting -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderProgress.Preparing,
                            is NormalOrderProgress.Matched,
                            is NormalOrderProgress.Accepted -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderProgress.Arrived -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderProgress.Boarded -> NormalOrderFragmentDomainModel.NormalOrderState.Pending.INSTANCE
                            is NormalOrderProgress.Finished,
                            is NormalOrderProgress.Cancelled,
                            is NormalOrderProgress.Unknown -> NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE
                            // Initial is matched by equality rather than type, so it must be a single
                            // object; the when is exhaustive only while every state is listed
                            // here.
                            NormalOrderProgress.Initial -> NormalOrderFragmentDomainModel.NormalOrderState.Ready.INSTANCE
                        }
                    NormalOrderFragmentDomainModel(state)


            }

        }
}
