package jp.soldario.userapp.domain.model

/**
 * The application status is either app is running in the foreground or background, in-case user takes the app off-screen without closing it.
 */
enum class ApplicationStatus {
    /**
     * Tracks only whether the app is visible; there is no separate state for a closed app.
     */
    BACKGROUND, FOREGROUND;
}
