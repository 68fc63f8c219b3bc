/*
 * Keeps only the ContentInfo in a triple's third slot, whatever types the first two slots hold.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import jh.ContentInfo

internal object ThirdItemSelector : l_2<Triple<*, *, ContentInfo>, ContentInfo> {
    override fun apply(t: Triple<*, *, ContentInfo>): ContentInfo = t.third
}
