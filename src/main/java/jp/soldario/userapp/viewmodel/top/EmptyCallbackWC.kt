/*
 * Does nothing when invoked; passed to removeOrder as a callback.
 */
package jp.soldario.userapp.viewmodel.top

// From class: TopViewActivityModel
internal object EmptyCallbackWC: () -> Unit {
  public override fun invoke(): Unit {
  }
}
