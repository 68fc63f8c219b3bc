/*
 * Click action whose perform does nothing, for places that need an action.
 */
package jp.soldario.userapp.view.top

import app.binding.util.ClickAction

object NoOpAction : ClickAction { override fun perform() = Unit }
