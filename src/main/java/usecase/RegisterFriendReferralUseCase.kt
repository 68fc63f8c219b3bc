package usecase

/**
 * The step the friend-referral code screen runs once a code has been registered.
 */
interface RegisterFriendReferralUseCase {
    suspend fun register()
}
