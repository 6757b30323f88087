package app.connectivity

import app.logout.LogoutCoroutine as LogoutWork
import app.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BottomNav.LogoutCoroutine() {
    // Logout runs on IO. The function returns only after the result is handled on Main.
    withContext(Dispatchers.IO) {
        logoutUseCase.LogoutWork()
    }.let { DebugLog.toResult(it) }.also {
        // The outcome is handled on the main thread
        withContext(Dispatchers.Main) {
            ErrorDisplayCoroutine(it)
        }
    }
}
