/*
 * Collects the search view model's results for the life of the calling coroutine. Each list goes
 * to the adapter, and the empty layout and the list swap visibility depending on whether the list
 * has items.
 */
package app.profile.ui

import app.ui.hide
import app.ui.show
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel
import kotlin.coroutines.Continuation

/** Shows each result list of the search, or the empty layout when nothing is found. */
class QuestionSearchResultCollector(
    private val questionSearch: QuestionSearch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = questionSearch.viewModel.value as QuestionSearchViewModel
        model.results.collect { list ->
            questionSearch.adapter.submitList(list)
            val binding = questionSearch.binding
            // Example: an empty list shows emptyLayout and hides recyclerView; a list of three
            // items does the reverse.
            if (list.isEmpty()) {
                show(binding.emptyLayout)
                hide(binding.recyclerView)
            } else {
                hide(binding.emptyLayout)
                show(binding.recyclerView)
            }
        }
    }
}
