/*
 * A closed set of exactly three choices, each a stateless singleton, so callers can compare
 * against INSTANCE or switch exhaustively over the permitted subtypes.
 */
package choice;

public sealed interface Choice permits Choice.FirstChoice, Choice.SecondChoice, Choice.ThirdChoice {

    public static final class FirstChoice implements Choice {
        public static final FirstChoice INSTANCE = new FirstChoice();
    }

    public static final class SecondChoice implements Choice {
        public static final SecondChoice INSTANCE = new SecondChoice();
    }

    public static final class ThirdChoice implements Choice {
        public static final ThirdChoice INSTANCE = new ThirdChoice();
    }
}
