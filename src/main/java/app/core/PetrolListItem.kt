package app.core

/** A choice of the petrol form's lists (licence validity, licence type). */
typealias PetrolListItem = DialogItem
