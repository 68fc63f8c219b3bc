package api2;

public interface AccountDeletionApi {
    /**
     * Deletes the user's account.
     */
    public Object deleteAccount(lc.a_2 continuation);
}
