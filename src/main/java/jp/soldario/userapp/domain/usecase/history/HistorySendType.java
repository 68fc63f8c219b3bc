package jp.soldario.userapp.domain.usecase.history;

/**
 * How history is delivered, by print or by mail; both variants are singletons compared by
 * identity.
 */
public interface HistorySendType {

    public static final class HistorySendPrint implements HistorySendType {
        public static final HistorySendType.HistorySendPrint INSTANCE = new HistorySendType.HistorySendPrint();

    }

    public static final class HistorySendMail implements HistorySendType {
        public static final HistorySendType.HistorySendMail INSTANCE = new HistorySendType.HistorySendMail();

    }
}
