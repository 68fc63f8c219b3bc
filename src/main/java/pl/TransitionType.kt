package pl

/** The animation Navigator.showFragment plays for a fragment it shows. */
enum class TransitionType {
    PUSH
}
