package pn

/** The ride share disclaimer's state: whether its agreement box is ticked. */
data class DisclaimerState(val isChecked: Boolean = false)
