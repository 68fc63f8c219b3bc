/*
 * Exposes getFilter, a Kotlin coroutine Flow of NormalOrderFragmentDomainModel values.
 */
package app.car.filter;

public interface CarFilterHolder {
    kotlinx.coroutines.flow.Flow<jp.soldario.userapp.domain.usecase.top.normal_order.NormalOrderFragmentDomainModel> getFilter();
}
