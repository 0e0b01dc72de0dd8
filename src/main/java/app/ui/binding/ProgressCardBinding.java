/*
 * Keeps references to the question-solving screen's views so screen code can update them directly;
 * the constructor only stores what it receives and checks nothing.
 */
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
 * Holds the views of fragment_question_solve: the question and answer texts and images, the answer
 * card with its visibility icon, the two timer buttons, play/pause, the timer's progress bar and
 * text, the next and previous question cards, the header and the back button.
 */
public final class ProgressCardBinding {

    public final MaterialButton firstTimerButton;

    public final MaterialCardView previousQuestionCard;

    public final MaterialCardView nextQuestionCard;

    public final ImageView questionImageI;

    public final ImageView answerVisibility;

    public final ImageView answerImageI;

    public final ImageView playPauseB;

    public final LinearLayout answersLayout;

    public final TextView questionsT;

    public final TextView ordinanceText;

    public final TextView answerT;

    public final TextView headerText;

    public final ImageButton backButton;

    public final MaterialCardView answerCard;

    public final RoundedHorizontalProgressBar progressBar;

    public final MaterialButton secondTimerButton;

    public final TextView progressText;

    /**
     * Many parameters share a type: three cards, two timer buttons, four ImageViews and five
     * TextViews. The order given here must be followed exactly, since a swap within any of these
     * groups still compiles and silently binds the wrong view. The parameter order also differs
     * from the field order, so reading the fields is no guide to the call.
     */
    public ProgressCardBinding(ConstraintLayout root, MaterialCardView answerCard, ImageView answerImageI, TextView answerT, ImageView answerVisibility, LinearLayout answersLayout, ImageButton backButton, MaterialButton firstTimerButton, TextView headerText, MaterialCardView nextQuestionCard, ImageView playPauseB, MaterialCardView previousQuestionCard, ImageView questionImageI, TextView ordinanceText, TextView questionsT, MaterialButton secondTimerButton, RoundedHorizontalProgressBar progressBar, TextView progressText) {
        this.answerCard = answerCard;
        this.answerImageI = answerImageI;
        this.answerT = answerT;
        this.answerVisibility = answerVisibility;
        this.answersLayout = answersLayout;
        this.backButton = backButton;
        this.firstTimerButton = firstTimerButton;
        this.headerText = headerText;
        this.nextQuestionCard = nextQuestionCard;
        this.playPauseB = playPauseB;
        this.previousQuestionCard = previousQuestionCard;
        this.questionImageI = questionImageI;
        this.ordinanceText = ordinanceText;
        this.questionsT = questionsT;
        this.secondTimerButton = secondTimerButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
