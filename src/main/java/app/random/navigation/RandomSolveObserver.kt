/*
 * Draws the random solve screen from the view model's state flow. For each ready state it fills
 * the ordinance header, the question image and text, the answer toggle and the answer image and
 * text. A state that is not ready changes no view, so the screen keeps what the last ready state
 * drew. collectLatest stops handling a state once a newer one arrives. Each image or text view is
 * hidden when its value is null or blank and shown otherwise.
 */
package app.random.navigation

import android.view.View
import app.extension.format
import app.extension.loadImage
import app.ui.hide
import app.ui.show
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve

class RandomSolveObserver(private val solve: RandomSolve) {

    suspend fun observe() {
        solve.viewModel.stateFlow.collectLatest { state ->
            solve.binding.apply {
                if (state.ready) {
                    // header
                    ordinanceText.text = solve.getString(
                        R.string.your_question_ordinance,
                        state.ordinance.format()
                    )

                    // question
                    if (state.question.questionUrl.isNullOrBlank()) {
                        hide(questionImageI)
                    } else {
                        // Glide.with takes the fragment solve, so the image request is tied to
                        // that fragment's lifecycle.
                        Glide.with(solve).loadImage(
                            url = state.question.questionUrl,
                            view = questionImageI
                        )
                        show(questionImageI)
                    }
                    if (state.question.question.isNullOrBlank()) {
                        hide(questionsT)
                    } else {
                        // The text is set before show, so the view never appears holding the
                        // previous question's text.
                        questionsT.text = state.question.question
                        show(questionsT)
                    }

                    // toggle
                    answersLayout.visibility = if (state.showAnswer) View.VISIBLE else View.GONE
                    // showAnswer sets both the layout's visibility and this icon, so the two
                    // always match.
                    answerVisibility.setImageResource(
                        if (state.showAnswer) R.drawable.ic_remove else R.drawable.ic_add
                    )

                    // answer
                    if (state.question.answerUrl.isNullOrBlank()) {
                        // The answer views are filled whatever showAnswer is. Only
                        // answersLayout and the toggle icon depend on it.
                        hide(answerImageI)
                    } else {
                        Glide.with(solve).loadImage(
                            url = state.question.answerUrl,
                            view = answerImageI
                        )
                        show(answerImageI)
                    }
                    if (state.question.answer.isNullOrBlank()) {
                        hide(answerT)
                    } else {
                        answerT.text = state.question.answer
                        show(answerT)
                    }
                }
            }
        }
    }
}
