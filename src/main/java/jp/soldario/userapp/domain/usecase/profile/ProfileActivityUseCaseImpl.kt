/*
 * Implements AccountSource's suspend operations over injected repositories: load deletes the
 * remote user and stores an unlinked status, save fetches the user, delete posts an in-app
 * broadcast, and clear removes each expense service. Only load writes to the link-status store.
 */
package jp.soldario.userapp.domain.usecase.profile

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.expense.ExpenseApi
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.error.MirairoApiException
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import datasource.MirairoLinkStatusDbRepository
import logging.ErrorLogger
import app.data.store.AsyncStorage as MirairoUserApiRepository
import app.business.AccountSource

class ProfileActivityUseCaseImpl(
    private val context: Context,
    private val expenseApiRepository: ExpenseApi,
    private val mirairoUserApiRepository: MirairoUserApiRepository,
    private val mirairoLinkStatusDbRepository: MirairoLinkStatusDbRepository,
    private val userRepository: UserRepository2
) : AccountSource {
    override suspend fun load() {
        try {
            mirairoUserApiRepository.deleteUser()
            // Runs only after deleteUser returns, so a failed delete leaves the stored status as
            // is unless the catch below resets it.
            mirairoLinkStatusDbRepository.saveLinkStatus(MirairoLinkStatus.BEFORE_LINK)
        } catch (e: MirairoApiException) {
            // Errors meaning the account is not linked reset the stored link status before rethrowing
            when (e.error) {
                // These map to null, so the ?.let skips the save and the stored status is kept.
                MirairoError.INVALID_TOKEN,
                MirairoError.CERTIFICATE_EXPIRED,
                MirairoError.NO_CERTIFICATE_FOUND -> null
                MirairoError.NOT_FOUND, MirairoError.INVALID_ACCOUNT -> MirairoLinkStatus.BEFORE_LINK

                MirairoError.SYSTEM_MAINTENANCE,
                MirairoError.BAD_REQUEST,
                MirairoError.SYSTEM_ERR,
                MirairoError.CONNECTION_ERR,
                MirairoError.LAUNCH_REQUEST -> null
            }?.let { mirairoLinkStatus ->
                mirairoLinkStatusDbRepository.saveLinkStatus(mirairoLinkStatus)
            }
            // Rethrown from inside a catch clause, so the Throwable handler below does not catch
            // it and callers receive every MirairoApiException.
            throw e
        } catch (e: Throwable) {
            // Any other failure is only logged, and load returns normally.
            ErrorLogger.logger.d(e)
        }
    }

    override suspend fun save() = run {
        // TODO これいる？？
        userRepository.userFlow()
        // The value of fetchUser becomes the result of run.
        userRepository.fetchUser()
    }

    override suspend fun delete() {
        // LocalBroadcastManager delivers only to receivers registered in this process for the
        // is_logout action.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("is_logout"))
    }

    override suspend fun clear() {
        // Deletes run one at a time in enum order, and an exception from one skips the rest.
        ExpenseServiceId.values().forEach {
            expenseApiRepository.deleteService(it)
        }
    }
}
