package app.ui

/** Paging of a list screen: how many items a page holds and where the first page starts. */
class ViewModelDefaults(val limit: Int, val offset: Int)
