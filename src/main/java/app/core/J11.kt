package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Obfuscated name of kotlinx.coroutines' MutableStateFlow (NextRidePresenter.nextRideEvents), named by NextRideMembersInjector. */
interface J11<T> : MutableStateFlow<T>
