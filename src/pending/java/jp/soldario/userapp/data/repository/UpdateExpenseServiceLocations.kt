/*
 * Each invocation passes the held service list to the expense-service account store's
 * saveLocations.
 */
package jp.soldario.userapp.data.repository

class UpdateExpenseServiceLocations(
    private val repository: NewPaymentRepositoryImpl,
    private val services: List<Any?>
) {
    suspend operator fun invoke() {
        repository.expenseServiceAccountDbRepository.saveLocations(services)
    }
}
