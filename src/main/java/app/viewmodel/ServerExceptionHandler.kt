/*
 * Exception handler for ServerViewModel's fetch: logs the exception and sets loadingLiveData to
 * false, so loading does not stay on after a failure.
 */
package app.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ServerExceptionHandler(key: CoroutineContext.Key<*>,private val viewModel: ServerViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        viewModel.loadingLiveData.value = false
    }
}
