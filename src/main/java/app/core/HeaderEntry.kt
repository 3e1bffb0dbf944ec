package app.core

data class HeaderEntry(val key: String, val value: String)
