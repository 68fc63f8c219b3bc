/*
 * Declares a Flow that re-emits the approval record, plus suspending load and save calls that each
 * take a Kotlin Continuation as their last argument.
 */
package app.dao;

import androidx.annotation.NonNull;

import app.entity.ApprovalGpsAccuracyLowEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ApprovalGpsAccuracyLowDao {
  Flow<ApprovalGpsAccuracyLowEntity> observeApprovalGpsAccuracyLow();

  Object loadApprovalGpsAccuracyLow(@NonNull Continuation<ApprovalGpsAccuracyLowEntity> arg0);

  Object saveApprovalGpsAccuracyLow(@NonNull ApprovalGpsAccuracyLowEntity approvalGpsAccuracyLow,
      @NonNull Continuation<Unit> arg1);
}
