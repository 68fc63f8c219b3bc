package jp.soldario.userapp.domain.usecase.history;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

/**
 * States of the screen for sending ride history or receipts.
 */
public interface HistoryState {

    /**
     * Contents of the input form. Every field is non-null; an empty addressee or address is still
     * accepted here. inputError holds the current validation result, with HistoryErrorNone when
     * the input is valid.
     */
    public static final class HistoryInputForm implements HistoryState {
        public final String addressee;
        public final String mailAddress;
        public final LocalDate periodFrom;
        public final LocalDate periodTo;
        public final HistorySendType sendType;
        public final HistoryErrorType inputError;

        /**
         * The constructor does not check that periodFrom comes before periodTo.
         */
        public HistoryInputForm(String addressee, String mailAddress, LocalDate periodFrom, LocalDate periodTo, HistorySendType sendType, HistoryErrorType inputError) {
            Intrinsics.checkNotNullParameter(addressee, "addressee");
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(periodFrom, "periodFrom");
            Intrinsics.checkNotNullParameter(periodTo, "periodTo");
            Intrinsics.checkNotNullParameter(sendType, "sendType");
            Intrinsics.checkNotNullParameter(inputError, "inputError");

            this.addressee = addressee;
            this.mailAddress = mailAddress;
            this.periodFrom = periodFrom;

            this.periodTo = periodTo;
            this.sendType = sendType;
            this.inputError = inputError;
        }

        public final String getAddressee() {
            return this.addressee;
        }

        public final String getMailAddress() {
            return this.mailAddress;
        }

        public final LocalDate getPeriodFrom() {
            return this.periodFrom;
        }

        public final LocalDate getPeriodTo() {
            return this.periodTo;
        }

        public final HistorySendType getSendType() {
            return this.sendType;
        }

        public final HistoryErrorType getInputError() {
            return this.inputError;
        }

        public boolean equals(Object obj) {
            // Equality compares all six fields, so a change to any single field counts as a new
            // state.
            if ((((HistoryState.HistoryInputForm) this) == obj) || ((obj instanceof HistoryState.HistoryInputForm) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).addressee, ((HistoryState.HistoryInputForm) obj).addressee) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).mailAddress, ((HistoryState.HistoryInputForm) obj).mailAddress) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).periodFrom, ((HistoryState.HistoryInputForm) obj).periodFrom) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).periodTo, ((HistoryState.HistoryInputForm) obj).periodTo) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).sendType, ((HistoryState.HistoryInputForm) obj).sendType) && Intrinsics.areEqual(((HistoryState.HistoryInputForm) this).inputError, ((HistoryState.HistoryInputForm) obj).inputError))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Standard 31-multiplier hash taken over the fields in declaration order; keep it in
            // line with equals if fields are added.
            return ((((this.addressee.hashCode() * 31
                    + this.mailAddress.hashCode()) * 31
                    + this.periodFrom.hashCode()) * 31
                    + this.periodTo.hashCode()) * 31
                    + this.sendType.hashCode()) * 31
                    + this.inputError.hashCode();
        }

        public String toString() {
            // The label reads "Initialize", not the class name, so log output differs from the
            // type name.
            return "Initialize(addressee=" + this.addressee + ", mailAddress=" + this.mailAddress + ", periodFrom=" + this.periodFrom + ", periodTo=" + this.periodTo + ", sendType=" + this.sendType + ", inputError=" + this.inputError + ')';
        }
    }

    /**
     * Outcome of a send attempt, carrying one of the HistoryResult variants.
     */
    public static final class HistorySendResult implements HistoryState {
        public final HistoryResult result;

        public HistorySendResult(HistoryResult result) {
            Intrinsics.checkNotNullParameter(result, "result");

            this.result = result;
        }

        public final HistoryResult getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if ((((HistoryState.HistorySendResult) this) == obj) || ((obj instanceof HistoryState.HistorySendResult) && Intrinsics.areEqual(((HistoryState.HistorySendResult) this).result, ((HistoryState.HistorySendResult) obj).result))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "SendReceiptResult(result=" + this.result + ')';
        }
    }

    public static final class HistoryNone implements HistoryState {
        public static final HistoryState.HistoryNone INSTANCE = new HistoryState.HistoryNone();

    }

    /**
     * A validation error shown without the form contents.
     */
    public static final class HistoryErrorState implements HistoryState {
        public final HistoryErrorType inputError;

        public HistoryErrorState(HistoryErrorType inputError) {
            Intrinsics.checkNotNullParameter(inputError, "inputError");

            this.inputError = inputError;
        }

        public final HistoryErrorType getInputError() {
            return this.inputError;
        }

        public boolean equals(Object obj) {
            if ((((HistoryState.HistoryErrorState) this) == obj) || ((obj instanceof HistoryState.HistoryErrorState) && Intrinsics.areEqual(((HistoryState.HistoryErrorState) this).inputError, ((HistoryState.HistoryErrorState) obj).inputError))) {
                return true;
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.inputError.hashCode();
        }

        public String toString() {
            return "InputError(inputError=" + this.inputError + ')';
        }
    }

    /**
     * Terminal singleton state once the flow has finished.
     */
    public static final class HistoryCompleted implements HistoryState {
        public static final HistoryState.HistoryCompleted INSTANCE = new HistoryState.HistoryCompleted();

    }
}
