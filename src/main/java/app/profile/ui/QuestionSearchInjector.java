package app.profile.ui;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;

/**
 * Injects a QuestionSearch; HiltQuestionSearchFragment casts its generated component to this.
 */
public interface QuestionSearchInjector {
    void inject(QuestionSearch questionSearch);
}
