package app.dashboard

import app.datetime.DateTimeProviderImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Collects the provider's time flow on the default dispatcher into the view model. */
internal suspend fun HomeViewModel.observeLifecycle() {
    (dateTimeProvider as DateTimeProviderImpl)
        .timeFlow
        .flowOn(Dispatchers.Default)
        .collect { hiddenState.postValue(it) }
}
