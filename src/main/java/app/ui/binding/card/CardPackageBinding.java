/*
 * Holds the root card and three text views of one package card, set once by the constructor.
 */
package app.ui.binding.card;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** View binding of card_package. */
public final class CardPackageBinding {
    public final MaterialCardView root;
    public final TextView countText;
    public final TextView descriptionT;
    public final TextView nameT;

    /**
     * The three TextView arguments can be swapped without a compile error, so pass count,
     * description, then name.
     */
    public CardPackageBinding(MaterialCardView root, TextView countText, TextView descriptionT, TextView nameT) {
        this.root = root;
        this.countText = countText;
        this.descriptionT = descriptionT;
        this.nameT = nameT;
    }
}
