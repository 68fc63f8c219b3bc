package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher as m0
import kotlinx.coroutines.Delay as f_2

/**
 * MainDispatcherBase
 * ここでは MainDispatcher が導出される親クラスを定義する
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
sealed class MainDispatcherBase : m0(),
  f_2
