package app.core

/** Holds [NamedIdHolder], an id under its name. */
class NamedIdHolderOwner {
    class NamedIdHolder(val name: String)
}
