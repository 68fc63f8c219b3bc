/*
 * Declares one suspending call, fetchCampaigns, that resumes with a GetMessageListResponse.
 */
package api2;

public interface CampaignApi {
    public Object fetchCampaigns(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetMessageListResponse> continuation);
}
