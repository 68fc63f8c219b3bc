package api2;

public interface CampaignApi {
    /**
     * Fetches campaigns.
     */
    public Object fetchCampaigns(kotlin.coroutines.Continuation continuation);
}
