/*
 * Holds the two views of one random-pick card; both are set once in the constructor and never
 * reassigned.
 */
package xyz.valnelix.zakowatt.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of card_random_pick: the card itself and its name text.
 */
public final class CardRandomPickBinding {

    public final MaterialCardView card;

    public final TextView name;

    public CardRandomPickBinding(MaterialCardView card, TextView name) {
        this.card = card;
        this.name = name;
    }
}
