/*
 * Provides one shared, stateless TopState instance through the static instance field.
 */
package order;

import jp.soldario.userapp.domain.usecase.top.TopState;

public final class DefaultTopUseCase implements TopState {
    public static final DefaultTopUseCase instance = new DefaultTopUseCase();
}
