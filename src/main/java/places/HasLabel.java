package places;

/**
 * Anything that exposes a text label for display.
 */
public interface HasLabel {
    CharSequence getLabel();
}
