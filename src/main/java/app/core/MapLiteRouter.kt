package app.core

/** The map lite's router; the unit opens nothing of its own. */
class MapLiteRouter(
    component: MapLiteComponent,
    interactor: MapLite,
    composableHolders: ComposableHolders,
) : ComposeRouter<MapLiteRouter, MapLite>(component, interactor, composableHolders)

/** The map lite's router under the name its interactor uses. */
typealias InteractorHolder = MapLiteRouter
