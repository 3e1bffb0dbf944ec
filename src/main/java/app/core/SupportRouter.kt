package app.core

/** The support home's router under its first-commit file name: [SupportRouter] holds its children's attach and detach. */
typealias SupportRouter2 = SupportRouter

/** Opens the subcategory list; [isSupportTabClicked] false: for a ride or a transaction a deep link names. */
fun SupportRouter.attachSupportSubcategory(isSupportTabClicked: Boolean) = attachSupportSubcategory()
