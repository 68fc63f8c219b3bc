package jp.soldario.userapp.domain.usecase.history;

/**
 * Progress or outcome of sending history. Only the success variant carries data, and the rest are
 * singletons.
 */
public interface HistoryResult {

    public static final class HistoryResultPending implements HistoryResult {
        public static final HistoryResult.HistoryResultPending INSTANCE = new HistoryResult.HistoryResultPending();

    }

    public static final class HistorySuccessResult implements HistoryResult {
        /**
         * Number of receipts reported by a successful send; the value is stored without any range
         * check.
         */
        public final int receiptCount;

        public HistorySuccessResult(int receiptCount) {
            this.receiptCount = receiptCount;
        }

        public final int getReceiptCount() {
            return this.receiptCount;
        }

        public boolean equals(Object obj) {
            if ((((HistoryResult.HistorySuccessResult) this) == obj) || ((obj instanceof HistoryResult.HistorySuccessResult) && ((HistoryResult.HistorySuccessResult) this).receiptCount == ((HistoryResult.HistorySuccessResult) obj).receiptCount)) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return Integer.hashCode(this.receiptCount);
        }

        public String toString() {
            return "Success(receiptCount=" + this.receiptCount + ')';
        }
    }

    public static final class HistoryResultError implements HistoryResult {
        public static final HistoryResult.HistoryResultError INSTANCE = new HistoryResult.HistoryResultError();

    }

    public static final class HistoryResultUnsent implements HistoryResult {
        public static final HistoryResult.HistoryResultUnsent INSTANCE = new HistoryResult.HistoryResultUnsent();

    }

    public static final class HistoryResultNoData implements HistoryResult {
        public static final HistoryResult.HistoryResultNoData INSTANCE = new HistoryResult.HistoryResultNoData();

    }

    public static final class HistoryResultSending implements HistoryResult {
        public static final HistoryResult.HistoryResultSending INSTANCE = new HistoryResult.HistoryResultSending();

    }
}
