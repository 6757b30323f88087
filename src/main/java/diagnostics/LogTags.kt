package diagnostics

/** Log tags of the onboarding hints. */
object LogTags {
    const val TAG = "ProgressiveOnboarding"
}
