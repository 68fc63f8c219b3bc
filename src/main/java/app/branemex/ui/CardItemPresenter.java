/*
 * Presenters that pair one BraneMex item with a CardItemActions delegate and forward every action
 * call to it unchanged. WithCardItem holds a Header and also exposes a CardItemSource whose card
 * is taken from that header. WithoutCardItem holds a Prize and offers no card source.
 */
package app.branemex.ui;

import androidx.annotation.NonNull;

import jp.soldario.userapp.view.branemex.BraneMexCardItem;

public interface CardItemPresenter extends CardItemActions {
    final class WithCardItem implements CardItemPresenter, CardItemActions {
        public final BraneMexItem.Header item;
        public final CardItemActions delegate;
        public final CardItemSource cardItemHolder;

        public WithCardItem(BraneMexItem.Header item, CardItemActions delegate) {
            this.item = item;
            this.delegate = delegate;
            // Must be built after item is assigned, because the anonymous class's field
            // initializer calls getItem().getCard(); built earlier, it would read a null item.
            this.cardItemHolder = new CardItemSource() {
                // Read once at construction, so getCardItem keeps returning whatever getCard gave
                // at that moment.
                public final BraneMexCardItem cardItem = WithCardItem.this.getItem().getCard();

                @Override
                public BraneMexCardItem getCardItem() {
                    return cardItem;
                }

                @Override
                public void performAction() {
                    // Calls the outer handleAction, which forwards to the delegate.
                    handleAction();
                }
            };
        }

        @NonNull
        public BraneMexItem.Header getItem() {
            return item;
        }
        
        public final CardItemSource getCardItemHolder() {
            return cardItemHolder;
        }

        /**
         * Like the three other callbacks, this passes straight through and keeps no state of its
         * own.
         */
        @Override
        public void handleAction() {
            delegate.handleAction();
        }

        @Override
        public void onPageSelected(int position) {
            delegate.onPageSelected(position);
        }

        @Override
        public void onRetry() {
            delegate.onRetry();
        }

        @Override
        public void onDismiss() {
            delegate.onDismiss();
        }
    }

    final class WithoutCardItem implements CardItemPresenter, CardItemActions {
        public final BraneMexItem.Prize item;
        public final CardItemActions delegate;

        public WithoutCardItem(BraneMexItem.Prize item, CardItemActions delegate) {
            this.item = item;
            this.delegate = delegate;
        }

        @NonNull
        public BraneMexItem.Prize getItem() {
            return item;
        }

        @Override
        public void handleAction() {
            delegate.handleAction();
        }

        @Override
        public void onPageSelected(int position) {
            delegate.onPageSelected(position);
        }

        @Override
        public void onRetry() {
            delegate.onRetry();
        }

        @Override
        public void onDismiss() {
            delegate.onDismiss();
        }
    }
}
