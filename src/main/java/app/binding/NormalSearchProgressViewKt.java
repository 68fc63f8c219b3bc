/*
 * Static helpers that give a search progress view its action callback and its event callback, and
 * make it render a UI model. Each helper checks both arguments with Kotlin's null-parameter check
 * before touching the view, so a null view or argument throws first.
 */
package app.binding;

import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressView;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressViewUiModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class NormalSearchProgressViewKt {
    public static final void bindUiAction(NormalSearchProgressView view, Function1 uiAction) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(uiAction, "uiAction");
        view.setUiAction(uiAction);
    }

    public static final void bindUiEvent(NormalSearchProgressView view, Function1 uiEvent) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(uiEvent, "uiEvent");
        view.setUiEvent(uiEvent);
    }

    /**
     * Unlike the two setters above, this does not store anything for later; it asks the view to
     * render the given model right away.
     */
    public static final void bindUiModel(NormalSearchProgressView view, NormalSearchProgressViewUiModel uiModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        view.render(uiModel);
    }
}
