package app.core

/** One choice of a picker dialog: its key (an id) and the text shown. */
data class DialogItem(val key: String, val value: String) {
    constructor(key: Int, value: String) : this(key.toString(), value)

    constructor(key: Int, value: Int) : this(key.toString(), value.toString())

    companion object {
        /** The choices of one of the signup's config lists (car models, colours, licence types). */
        fun from(items: List<PromoterConfig.Item>?): List<DialogItem> = items.orEmpty().map { DialogItem(it.id, it.name) }
    }
}
