/*
 * Exposes three streams: the premium top contents, the optional current user, and the user's
 * subscription status.
 */
package subscription;

import app.booking.PremiumTopContents;
import app.booking.User;
import app.booking.UserSubscriptionStatus;
import jp.soldario.userapp.util.Option;
import kotlinx.coroutines.flow.Flow;

public interface SubscriptionFlows {
    Flow<PremiumTopContents> observeContents();

    Flow<Option<User>> observeUser();

    Flow<UserSubscriptionStatus> resultFlow();
}
