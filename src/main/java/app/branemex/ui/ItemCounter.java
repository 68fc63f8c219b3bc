package app.branemex.ui;

/**
 * Supplies a count of items.
 */
public interface ItemCounter {
    /**
     * Number of items currently available.
     */
    int getItemCount();
}
