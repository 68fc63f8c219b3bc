/*
 * Picks the recipient used when issuing a receipt. A stored SendReceiptsModel wins. Only when the
 * repository returns null does the code read the encrypted preferences and fetch the user to build
 * a model.
 */
package jp.soldario.userapp.domain.usecase.history

import android.content.Context
import app.datasource.SendReceiptsDbRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared
import dalvetro.setup.IssueReceiptUseCase
import receipt.SendReceiptsModel

class IssueReceiptUseCaseImpl(
    private val context: Context,
    private val userRepository: UserRepository2,
    private val sendReceiptsDbRepository: SendReceiptsDbRepository
) : IssueReceiptUseCase {

    override suspend fun getSendReceipts() : SendReceiptsModel {
        // Without a stored entry, build one from the saved receipt name/email, falling back to the user's email
        return sendReceiptsDbRepository.get() ?: run {
            val shared = context.shared()
            val user = userRepository.fetchUser()
            val userEmail = user.email ?: ""
            val issueName = shared.getCipherString(key = CipherKeys.RECEIPT_NAME, defValue = "")
            val issueEmail = shared.getCipherString(key = CipherKeys.RECEIPT_EMAIL, defValue = "")
            // The user's email is used only when the saved receipt email is empty. For example,
            // with no saved name or email and a user email on record, the result has an empty
            // addressee and the user's email. A null user email leaves the address empty as well.
            SendReceiptsModel(addressee = issueName, mailAddress = issueEmail.ifEmpty { userEmail })
        }
    }
}
