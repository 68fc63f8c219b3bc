/*
 * Each setter stores its value in the matching field and writes it straight into its text view, so
 * a value shows as soon as it is set. The constructor looks up every view by id once. The
 * data-binding hooks below do nothing, so values reach the views through these setters and not
 * through executeBindings.
 */
package yg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

/**
 * Binding of layout gift_prize_item (a row of RideProgramGiftBoxView): the prize's card over its image, with its rank
 * label, price and name in the card's text area.
 */
public class GiftPrizeItemBinding extends ViewDataBinding {
    public final View cardView;
    public final ImageView backgroundImage;
    public final View textArea;
    public final TextView rankLabelText;
    public final TextView priceText;
    public final View nameLayout;
    public final TextView nameText;
    private String mRankLabel;
    private int mPrice;
    private String mPrizeName;

    public GiftPrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, so there is never a field change for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        this.cardView = root.findViewById(R.id.card_view);
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.textArea = root.findViewById(R.id.text_area);
        this.rankLabelText = root.findViewById(R.id.rank_label_text);
        this.priceText = root.findViewById(R.id.price_text);
        this.nameLayout = root.findViewById(R.id.name_layout);
        this.nameText = root.findViewById(R.id.name_text);
        // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns this
        // same instance.
        setRootTag(root);
    }

    @NonNull
    public static GiftPrizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gift_prize_item, root, attachToRoot);
    }

    @Nullable
    public String getRankLabel() {
        return mRankLabel;
    }

    public void setRankLabel(@Nullable String rankLabel) {
        mRankLabel = rankLabel;
        rankLabelText.setText(rankLabel);
    }

    public int getPrice() {
        return mPrice;
    }

    public void setPrice(int price) {
        mPrice = price;
        // The price is shown as its plain decimal digits, for example 1500 becomes "1500", with no
        // currency sign or grouping.
        priceText.setText(String.valueOf(price));
    }

    @Nullable
    public String getPrizeName() {
        return mPrizeName;
    }

    public void setPrizeName(@Nullable String prizeName) {
        mPrizeName = prizeName;
        nameText.setText(prizeName);
    }

    @Override
    public boolean hasPendingBindings() {
        // Every setter has already written to its view, so nothing is left pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so a value passed through this generic path reaches
        // no view.
        return false;
    }
}
