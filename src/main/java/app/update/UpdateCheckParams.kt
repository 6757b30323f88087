package app.update

import app.releasenotes.ReleaseNotes
import kotlin.reflect.KClass

/**
 * What an update check asks: releases above buildCode (this build), and which release class the
 * caller does not prompt for (AppUpdateStatusUseCase reports it as a patch).
 */
class UpdateCheckParams(
    val releaseNotes: KClass<out ReleaseNotes>,
    val buildCode: Int = 170747996,
) {
    val releaseType: KClass<out ReleaseNotes> get() = releaseNotes
}
