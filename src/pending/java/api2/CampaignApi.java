package api2;

public interface CampaignApi {
    /**
     * Fetches campaigns.
     */
    public Object fetchCampaigns(lc.a_2 continuation);
}
