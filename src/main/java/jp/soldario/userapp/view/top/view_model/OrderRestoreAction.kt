/*
 * Hands off to the model's useCase to restore its state whenever run is called.
 */
package jp.soldario.userapp.view.top.view_model

/**
 * useCase の状態復元を実行するだけの副作用ハンドラ
 */
internal class OrderRestoreAction(private val model: TopViewActivityModel) {

    suspend fun run() {
        model.useCase.restore()
    }
}
