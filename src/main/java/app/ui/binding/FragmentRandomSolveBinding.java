/*
 * Plain holder of seventeen views of the random-solve layout, filled once by its constructor. It
 * finds no views itself, so whoever builds it must pass each view in the declared parameter order.
 * Several field names differ from the names of their parameters.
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
 * Holds the views of fragment_random_solve that the random solve screen and its observers use.
 */
public final class FragmentRandomSolveBinding {

    public final ConstraintLayout root;

    public final MaterialCardView answerCard;

    /**
     * Filled from the answerImage argument; likewise questionImageI comes from questionImage and
     * playPauseB from playPauseButton.
     */
    public final ImageView answerImageI;

    public final TextView answerT;

    public final ImageView answerVisibility;

    public final LinearLayout answersLayout;

    public final ImageButton backButton;

    public final MaterialButton firstTimerButton;

    public final MaterialCardView nextQuestionCard;

    public final ImageView playPauseB;

    public final MaterialCardView previousQuestionCard;

    public final ImageView questionImageI;

    /**
     * Filled from the questionOrdinance argument.
     */
    public final TextView ordinanceText;

    public final TextView questionsT;

    public final MaterialButton secondTimerButton;

    /**
     * progressBar and progressText hold the timerProgress and timerText arguments.
     */
    public final RoundedHorizontalProgressBar progressBar;

    public final TextView progressText;

    /**
     * There are three MaterialCardView, two MaterialButton, four ImageView and four TextView
     * parameters, so swapping two of the same type still compiles and silently binds the wrong
     * view.
     */
    public FragmentRandomSolveBinding(ConstraintLayout root, MaterialCardView answerCard, ImageView answerImage, TextView answerT, ImageView answerVisibility, LinearLayout answersLayout, ImageButton backButton, MaterialButton firstTimerButton, MaterialCardView nextQuestionCard, ImageView playPauseButton, MaterialCardView previousQuestionCard, ImageView questionImage, TextView questionOrdinance, TextView questionsText, MaterialButton secondTimerButton, RoundedHorizontalProgressBar timerProgress, TextView timerText) {
        this.root = root;
        this.answerCard = answerCard;
        this.answerImageI = answerImage;
        this.answerT = answerT;
        this.answerVisibility = answerVisibility;
        this.answersLayout = answersLayout;
        this.backButton = backButton;
        this.firstTimerButton = firstTimerButton;
        this.nextQuestionCard = nextQuestionCard;
        this.playPauseB = playPauseButton;
        this.previousQuestionCard = previousQuestionCard;
        this.questionImageI = questionImage;
        this.ordinanceText = questionOrdinance;
        this.questionsT = questionsText;
        this.secondTimerButton = secondTimerButton;
        this.progressBar = timerProgress;
        this.progressText = timerText;
    }
}
