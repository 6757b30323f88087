package app.dashboard

/** The general triggers shown on home; titleHidden when there are none. */
data class HomeUiState(val titleHidden: Boolean, val triggers: List<Any>)
