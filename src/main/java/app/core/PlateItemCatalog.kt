package app.core

/**
 * The fixed choices of the plate forms: the plate types (normal, old free zone, new free zone,
 * keyed by the first plate-type code of each kind), the plate letters and the free zones.
 */
object PlateItemCatalog {
    val plateTypeItems: List<DialogItem> = listOf(
        DialogItem(1, "Normal"),
        DialogItem(1000, "Free zone (old)"),
        DialogItem(2000, "Free zone (new)"),
    )

    val plateCharItems: List<DialogItem> = ('A'..'Z').mapIndexed { index, c -> DialogItem(index + 1, c.toString()) }

    val plateCharFreeZoneOldItems: List<DialogItem> = (1..7).map { DialogItem(1000 + it, "Zone $it") }

    val plateCharFreeZoneNewItems: List<DialogItem> = (1..7).map { DialogItem(2000 + it, "Zone $it") }
}
