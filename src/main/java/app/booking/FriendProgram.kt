package app.booking

/**
 * The friend-referral programme of the reservation launch config: the page that describes it.
 */
data class FriendProgram(val detailUrl: String)
