package app.galdeto.dehkhoda.publics.config

/**
 * Where a unit's texts come from: the downloaded dictionary with the string resources as fallback
 * (Default), the string resources only (LocalOnly), or the dictionary only, a missing text showing
 * as "!!!" (RemoteOnly).
 */
enum class ResourceStrategy {
    Default,
    LocalOnly,
    RemoteOnly,
}
