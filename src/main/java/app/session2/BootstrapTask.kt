package app.session2

class BootstrapTask(
    private val viewModel: AccountViewModel,
) {
    /**
     * Only delegates to the logout handler; nothing else runs here.
     */
    suspend fun run() {
        viewModel.logoutHandler.logout()
    }
}
