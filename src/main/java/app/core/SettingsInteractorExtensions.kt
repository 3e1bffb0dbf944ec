package app.core

import kotlinx.coroutines.CoroutineScope

/** The scope the settings screen's events are collected in. */
internal fun SettingsInteractor.bindState(): CoroutineScope = presenterScope

