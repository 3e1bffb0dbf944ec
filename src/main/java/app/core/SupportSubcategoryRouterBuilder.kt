package app.core

/** The subcategory detail's builder ([RouterBuilder4]) under the names its openers use. */
typealias SupportSubcategoryRouterBuilder = RouterBuilder4

typealias SupportSubcategoryDetailBuilder = RouterBuilder4

typealias SubcategoryDetailBuilder = RouterBuilder4
