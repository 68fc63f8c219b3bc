package jp.soldario.userapp.domain.usecase.history

import android.content.Context
import app.datasource.SendReceiptsDbRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared
import dalvetro.setup.IssueReceiptUseCase
import receipt.SendReceiptsModel

/**
 * Builds the receipt recipient, preferring a stored entry over values assembled from preferences.
 */
class IssueReceiptUseCaseImpl(
    private val context: Context,
    private val userRepository: NormalOrderRepository,
    private val sendReceiptsDbRepository: SendReceiptsDbRepository
) : IssueReceiptUseCase {

    override suspend fun getSendReceipts() : SendReceiptsModel {
        // Without a stored entry, build one from the saved receipt name/email, falling back to the user's email
        return sendReceiptsDbRepository.loadSendReceipts() ?: run {
            val shared = context.shared()
            val user = userRepository.fetchUser()
            // A user without an email yields an empty string, so the result may carry an empty
            // email.
            val userEmail = user.email ?: ""
            val issueName = shared.getCipherString(key = CipherKeys.RECEIPT_NAME, defaultValue = "")
            val issueEmail = shared.getCipherString(key = CipherKeys.RECEIPT_EMAIL, defaultValue = "")
            // The recipient name has no fallback and stays empty when never saved; only the email
            // falls back to the account address.
            SendReceiptsModel(to = issueName, email = issueEmail.ifEmpty { userEmail })
        }
    }
}
