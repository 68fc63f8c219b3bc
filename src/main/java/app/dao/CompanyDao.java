/*
 * Declares the company table contract: three suspending calls that load or insert CompanyEntity
 * lists through a Continuation, and one Flow that keeps emitting the current list.
 */
package app.dao;

import java.util.List;

import jp.soldario.userapp.data.db.entity.CompanyEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CompanyDao {
   Object loadOrderedCompanies(Continuation<? super List<CompanyEntity>> continuation);

   Object insertCompanies(List<CompanyEntity> companies, Continuation<? super Unit> continuation);

   Object loadAllCompanies(Continuation<? super List<CompanyEntity>> continuation);

   Flow<List<CompanyEntity>> observeCompanies();
}
