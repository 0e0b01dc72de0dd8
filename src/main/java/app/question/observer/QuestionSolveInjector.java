/*
 * Hilt component contract used by BaseQuestionSolveFragment to inject a QuestionSolve's fields.
 */
package app.question.observer;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;

public interface QuestionSolveInjector {
  void injectQuestionSolve(QuestionSolve questionSolve);
}
