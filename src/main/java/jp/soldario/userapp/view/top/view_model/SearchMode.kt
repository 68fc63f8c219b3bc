/*
 * Two search modes, NORMAL and PREMIUM, carrying no data.
 */
package jp.soldario.userapp.view.top.view_model

enum class SearchMode {
    NORMAL,

    PREMIUM;
}
