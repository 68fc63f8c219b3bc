package dalvetro.setup

import receipt.SendReceiptsModel

interface IssueReceiptUseCase {
    /**
     * Loads the receipt recipient, under the name IssueReceiptUseCaseImpl overrides.
     */
    suspend fun getSendReceipts(): SendReceiptsModel
}
