/*
 * Suspends while the expense service account repository saves the given locations; it returns
 * nothing.
 */
package jp.soldario.userapp.data.repository

import app.ride.map.ExpenseServiceAccountDbRepository

internal suspend fun saveExpenseLocations(
    expenseServiceAccountDbRepository: ExpenseServiceAccountDbRepository,
    expenseLocations: List<LocationPersistence>
) {
    expenseServiceAccountDbRepository.saveLocations(expenseLocations)
}
