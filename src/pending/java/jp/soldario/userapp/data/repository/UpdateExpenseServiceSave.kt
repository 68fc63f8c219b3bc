/*
 * Each invocation passes the held service list to the payment-method store's saveExpenseServices.
 */
package jp.soldario.userapp.data.repository

class UpdateExpenseServiceSave(
    private val repository: NewPaymentRepositoryImpl,
    private val services: List<Any?>
) {
    suspend operator fun invoke() {
        repository.paymentMethodDbRepository.saveExpenseServices(services)
    }
}
