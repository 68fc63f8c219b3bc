/*
 * Reducer that ignores the input and always returns an Error holding a
 * BusinessAuthTokenFormatIncompatibleError built with the fixed argument "token".
 */
package jp.soldario.userapp.domain.usecase.top

internal object TokenFormatAction : (TopState2) -> TopState2 {
    override fun invoke(state: TopState2): TopState2 = toTokenValueAction()

    private fun toTokenValueAction(): TopState2 {
        return TopState2.Error(
            TopError.BusinessAuthTokenFormatIncompatibleError("token")
        )
    }
}
