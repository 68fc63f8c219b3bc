package jp.soldario.userapp.domain.usecase.history;

/**
 * Which part of the form failed validation; HistoryErrorNone means no error. All variants are
 * singletons.
 */
public interface HistoryErrorType {

    public static final class HistoryErrorMail implements HistoryErrorType {
        public static final HistoryErrorType.HistoryErrorMail INSTANCE = new HistoryErrorType.HistoryErrorMail();
    }

    public static final class HistoryErrorPeriod implements HistoryErrorType {
        public static final HistoryErrorType.HistoryErrorPeriod INSTANCE = new HistoryErrorType.HistoryErrorPeriod();
    }

    public static final class HistoryErrorAddress implements HistoryErrorType {
        public static final HistoryErrorType.HistoryErrorAddress INSTANCE = new HistoryErrorType.HistoryErrorAddress();
    }

    public static final class HistoryErrorNone implements HistoryErrorType {
        public static final HistoryErrorType.HistoryErrorNone INSTANCE = new HistoryErrorType.HistoryErrorNone();

    }
}
