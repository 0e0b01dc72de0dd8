/*
 * Started once per query. invoke collects the repository's search flow and writes each emitted
 * list into the view model's results, which QuestionSearchResultCollector renders.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel
import kotlin.coroutines.Continuation

/**
 * Coroutine block of one search: follows the stored questions matching the query and publishes
 * every new result list until the search is cancelled by the next one.
 */
class QuestionSearchAction(
    private val model: QuestionSearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes; cancelling the coroutine is what stops it.
        model.repository.searchQuestions(query).collect { model.results.value = it }
    }
}
