/*
 * A reducer that drops whatever connection state it receives and returns the one captured at
 * construction.
 */
package jp.soldario.userapp.viewmodel.top.map

/**
 * 接続状態を更新するクラス。
 * 現在の状態に関係なく、与えられた新しい接続状態で置き換える。
 */
internal class ConnectionStateUpdate(
    private val state : MapViewModel.ConnectionState
) : (MapViewModel.ConnectionState) -> MapViewModel.ConnectionState {
    /**
     * 現在の状態を無視し、新しい接続状態を返す。
     */
    override fun invoke(current: MapViewModel.ConnectionState): MapViewModel.ConnectionState {
        return state
    }
}
