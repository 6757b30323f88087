package app.connectivity

/** The screen base under the name the connectivity coroutines use for it. */
typealias BottomNav = BaseFragment
