package common

import app.account.LocaleLoadCoroutine
import app.account.SaveLocale
import base.BaseRepository
import suspension.SuspendBlock

/** Runs one of the repository's suspend tasks and returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun BaseRepository.runTask(task: SuspendBlock): Any? = (task as suspend () -> Any?)()

suspend fun BaseRepository.runTask(task: LocaleLoadCoroutine) = task()

suspend fun BaseRepository.runTask(task: SaveLocale) = task()
