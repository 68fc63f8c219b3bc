/*
 * Lists five transition animation kinds, including no animation.
 */
package jp.soldario.userapp.util.extentions

enum class TransitionAnim {
    NONE,
    DEFAULT,
    PUSH,
    MODAL,
    FADE;
}
