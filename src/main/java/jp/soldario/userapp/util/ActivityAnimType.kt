/*
 * Lists the animation styles an activity transition can use.
 */
package jp.soldario.userapp.util

/**
 * アニメーションタイプ
 *
 */
enum class ActivityAnimType {
    NONE,
    POP,
    SLIDE;
}
