/*
 * Holds the menu screen's views; its constructor passes them in and they never change afterwards.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of fragment_menu that the Menu screen uses: six cards, the app bar and the two
 * user name texts.
 */
public final class MenuBinding {

    public final CoordinatorLayout rootView;

    public final MaterialCardView aboutCard;

    public final AppBarLayout appBar;

    public final MaterialCardView profileCard;

    public final MaterialCardView rateCard;

    public final MaterialCardView searchCard;

    public final MaterialCardView shareCard;

    public final MaterialCardView supportCard;

    /**
     * The two name texts are separate views, so code that shows the name must set each of them.
     */
    public final TextView userNameT;

    public final TextView userNameToolbarT;

    /**
     * The cards arrive as MaterialCardView arguments in alphabetical order, with appBar between
     * aboutCard and profileCard, and the two names come last as TextViews. Arguments of the same
     * type can be swapped without a compile error, so the order must match.
     */
    public MenuBinding(CoordinatorLayout rootView, MaterialCardView aboutCard, AppBarLayout appBar, MaterialCardView profileCard, MaterialCardView rateCard, MaterialCardView searchCard, MaterialCardView shareCard, MaterialCardView supportCard, TextView userNameT, TextView userNameToolbarT) {
        this.rootView = rootView;
        this.aboutCard = aboutCard;
        this.appBar = appBar;
        this.profileCard = profileCard;
        this.rateCard = rateCard;
        this.searchCard = searchCard;
        this.shareCard = shareCard;
        this.supportCard = supportCard;
        this.userNameT = userNameT;
        this.userNameToolbarT = userNameToolbarT;
    }
}
