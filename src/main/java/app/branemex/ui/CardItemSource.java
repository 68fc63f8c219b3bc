package app.branemex.ui;

import jp.soldario.userapp.view.branemex.BraneMexCardItem;

/**
 * Holder for a card item and the action performed on it.
 */
public interface CardItemSource {
    /**
     * Returns the card item this holder was built with.
     */
    BraneMexCardItem getCardItem();
    /**
     * Runs the action tied to the card item.
     */
    void performAction();
}
