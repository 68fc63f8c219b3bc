/*
 * Takes no arguments and does nothing when invoked, for any no-argument callback.
 */
package jp.soldario.userapp.viewmodel.top

// From class: TopViewActivityModel
internal object EmptyCallbackY: () -> Unit {
  public override fun invoke(): Unit {
  }
}
