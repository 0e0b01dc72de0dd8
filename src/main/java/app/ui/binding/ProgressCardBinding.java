package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

/**
 * Holds the views of a progress card: top and bottom sub-cards with icons and labels, a rounded
 * progress bar, action and submit buttons, and a menu button.
 */
public final class ProgressCardBinding {

    public final MaterialButton actionButton;

    public final MaterialCardView cardBottom;

    public final MaterialCardView cardTop;

    public final ImageView questionImageI;

    public final ImageView iconEnd;

    public final ImageView answerImageI;

    public final ImageView playPauseB;

    public final LinearLayout linearContainer;

    public final TextView questionsT;

    public final TextView labelMiddle;

    public final TextView answerT;

    public final TextView labelTop;

    public final ImageButton menuButton;

    public final MaterialCardView progressCard;

    public final RoundedHorizontalProgressBar progressBar;

    public final MaterialButton submitButton;

    public final TextView statusText;

    /**
     * Parameters named after their widget type map to fields as follows: materialCardView to
     * progressCard, imageView to answerImageI, textView to answerT, linearLayout to
     * linearContainer, imageButton to menuButton, materialButton to actionButton, and
     * roundedHorizontalProgressBar to progressBar.
     */
    public ProgressCardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, ImageView imageView, TextView textView, ImageView iconEnd, LinearLayout linearLayout, ImageButton imageButton, MaterialButton materialButton, TextView labelTop, MaterialCardView cardTop, ImageView iconTop, MaterialCardView cardBottom, ImageView iconBottom, TextView labelMiddle, TextView labelBottom, MaterialButton submitButton, RoundedHorizontalProgressBar roundedHorizontalProgressBar, TextView statusText) {
        this.progressCard = materialCardView;
        this.answerImageI = imageView;
        this.answerT = textView;
        this.iconEnd = iconEnd;
        this.linearContainer = linearLayout;
        this.menuButton = imageButton;
        this.actionButton = materialButton;
        this.labelTop = labelTop;
        this.cardTop = cardTop;
        this.playPauseB = iconTop;
        this.cardBottom = cardBottom;
        this.questionImageI = iconBottom;
        this.labelMiddle = labelMiddle;
        this.questionsT = labelBottom;
        this.submitButton = submitButton;
        this.progressBar = roundedHorizontalProgressBar;
        this.statusText = statusText;
    }
}
