/*
 * Reducer that ignores the input and returns an Error holding a BusinessAuthTokenRequiredError
 * with the fixed argument "token".
 */
package jp.soldario.userapp.domain.usecase.top

internal object TokenRequiredAction : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toTokenAction()

    private fun toTokenAction(): TopState2 {
        return TopState2.Error(TopError.BusinessAuthTokenRequiredError("token"))
    }
}
