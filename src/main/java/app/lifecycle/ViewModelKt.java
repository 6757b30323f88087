// Hands on to androidx.lifecycle.ViewModelKt.getViewModelScope (viewModelScope).
package app.lifecycle;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shares its simple name with the library class it calls.
 */
public final class ViewModelKt {
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // Fully qualified, because an unqualified call would resolve to this method and recurse.
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}
