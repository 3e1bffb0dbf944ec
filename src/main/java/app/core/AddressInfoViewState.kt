package app.core

/** What the address step draws: the cities to pick from and the fields whose check failed (0 province, 1 city, 2 district, 3 region). */
data class AddressInfoViewState(
    val cities: List<DialogItem> = emptyList(),
    val errorIndexes: Set<Int> = emptySet(),
)
