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

    public ProgressCardBinding(ConstraintLayout root, MaterialCardView progressCard, ImageView answerImageI, TextView answerT, ImageView iconEnd, LinearLayout linearContainer, ImageButton menuButton, MaterialButton actionButton, TextView labelTop, MaterialCardView cardTop, ImageView playPauseB, MaterialCardView cardBottom, ImageView questionImageI, TextView labelMiddle, TextView questionsT, MaterialButton submitButton, RoundedHorizontalProgressBar progressBar, TextView statusText) {
        this.progressCard = progressCard;
        this.answerImageI = answerImageI;
        this.answerT = answerT;
        this.iconEnd = iconEnd;
        this.linearContainer = linearContainer;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.labelTop = labelTop;
        this.cardTop = cardTop;
        this.playPauseB = playPauseB;
        this.cardBottom = cardBottom;
        this.questionImageI = questionImageI;
        this.labelMiddle = labelMiddle;
        this.questionsT = questionsT;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
