package app.core

/** The support home's router: [SupportRouter2] holds its children's attach and detach. */
typealias SupportRouter = SupportRouter2

/** Opens the subcategory list; [isSupportTabClicked] false: for a ride or a transaction a deep link names. */
fun SupportRouter2.attachSupportSubcategory(isSupportTabClicked: Boolean) = attachSupportSubcategory()
