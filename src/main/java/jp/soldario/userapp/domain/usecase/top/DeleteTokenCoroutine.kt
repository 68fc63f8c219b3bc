/*
 * Suspends until the messaging token is deleted; await rethrows any task failure to the caller.
 */
package jp.soldario.userapp.domain.usecase.top

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

suspend fun deleteTokenCoroutine(): Void? = FirebaseMessaging.getInstance().deleteToken().await()
