/*
 * Keeps the state of a question search in a ViewModel so it lives as long as its owner: the job in
 * flight and a flow of results, next to a public repository.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import repository.QuestionRepository
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

class QuestionSearchViewModel(val repository: QuestionRepository) : ViewModel() {

    /** The running search; QuestionSearch cancels it before starting the next one. */
    @JvmField
    var searchJob: Job? = null

    /** The questions found by the latest search, empty before any search. */
    val results = MutableStateFlow<List<QuestionModel>>(emptyList())
}
