package base

import androidx.lifecycle.ViewModel
import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Base of the app's view models. It is the scope of its subscriptions (`autoDispose(this)`): they end when the view
 * model is cleared. A child view model made with a parent shares the parent's scope.
 */
abstract class BaseViewModel() : ViewModel(), ScopeProvider {

    private val cleared = CompletableSubject.create()

    private var parent: BaseViewModel? = null

    constructor(parent: BaseViewModel) : this() {
        this.parent = parent
    }

    override fun requestScope(): CompletableSource = parent?.requestScope() ?: cleared

    override fun onCleared() {
        cleared.onComplete()
        super.onCleared()
    }
}
