package dalvetro.setup

interface BulkReceiptClickUseCase {
    /**
     * Records the bulk-receipt click.
     */
    suspend fun track()
}
