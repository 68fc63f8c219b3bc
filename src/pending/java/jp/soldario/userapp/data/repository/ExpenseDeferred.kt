/*
 * Suspends to fetch the services from the expense API repository.
 */
package jp.soldario.userapp.data.repository

import expense.ExpenseApiRepository

internal suspend fun expenseDeferred(expenseApiRepository: ExpenseApiRepository) =
    expenseApiRepository.fetchServices()
