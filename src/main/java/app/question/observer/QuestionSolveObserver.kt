/*
 * Draws the question-solve screen from the view model's state. observe suspends while it collects
 * the state flow and gives each state to a new QuestionSolveRenderer, which fills the fragment's
 * binding: ordinance text, question and answer images and texts, and the answer panel's visibility
 * and toggle icon.
 */
package app.question.observer

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import app.extension.*
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel.QuestionSolveState

class QuestionSolveObserver(private val questionSolve: QuestionSolve) {

    suspend fun observe() {
        questionSolve.viewModel.state.collectLatest { state ->
            QuestionSolveRenderer(questionSolve).render(state)
        }
    }

    class QuestionSolveRenderer(private val questionSolve: QuestionSolve) {

        fun render(state: QuestionSolveState) {
            val binding = questionSolve.binding
            // States that are not ready are skipped entirely, so the views keep whatever the last
            // ready state drew.
            if (state.ready) {
                binding.ordinanceText.text = questionSolve.getString(
                    R.string.your_question_ordinance,
                    state.ordinance.format()
                )

                // question
                if (state.question.questionUrl.isBlank()) {
                    binding.questionImageI.hide()
                } else {
                    // A blank URL hides the image view instead; otherwise Glide, bound to the
                    // fragment, loads the URL into it through loadImage.
                    Glide.with(questionSolve)
                        .loadImage(state.question.questionUrl, binding.questionImageI)
                    binding.questionImageI.show()
                }
                // Image and text are checked separately, so a question can show an image, text,
                // both or neither.
                if (state.question.question.isBlank()) {
                    binding.questionsT.hide()
                } else {
                    binding.questionsT.text = state.question.question
                    binding.questionsT.show()
                }

                // answer
                binding.answersLayout.visibility = when (state.showAnswer) {
                    // GONE rather than INVISIBLE, so a hidden answer panel takes no layout space.
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                // The icon follows the panel: ic_remove while the answer shows, ic_add while it is
                // hidden.
                binding.answerVisibility.setImageResource(
                    when (state.showAnswer) {
                        true -> R.drawable.ic_remove
                        false -> R.drawable.ic_add
                    }
                )
                // Answer image and text are filled even when showAnswer is false; only the panel's
                // visibility depends on that flag.
                if (state.question.answerUrl.isBlank()) {
                    binding.answerImageI.hide()
                } else {
                    Glide.with(questionSolve)
                        .loadImage(state.question.answerUrl, binding.answerImageI)
                    binding.answerImageI.show()
                }
                if (state.question.answer.isBlank()) {
                    binding.answerT.hide()
                } else {
                    binding.answerT.text = state.question.answer
                    binding.answerT.show()
                }
            }
        }
    }
}
