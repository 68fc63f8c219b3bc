package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay

/**
 * MainDispatcherBase
 * ここでは MainDispatcher が導出される親クラスを定義する
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
sealed class MainDispatcherBase : MainCoroutineDispatcher(),
  Delay
