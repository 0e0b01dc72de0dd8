/*
 * Carries a ProfileViewModel and a map of field names to new values. invoke passes that map to
 * updateUser and suspends for as long as that call does.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel
import kotlin.coroutines.Continuation

/** Coroutine block started by the profile's save button: sends the edited fields to the view model. */
class UpdateUserAction(
    private val model: ProfileViewModel,
    private val data: Map<String, Any>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = model.updateUser(data)
}
