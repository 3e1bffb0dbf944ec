package app.core

/** Builds the map lite unit: a new component graph, interactor and state on each call. */
class MapLiteBuilder(parentDependency: MapLiteDependencies) : CallBuilder<MapLiteDependencies>(parentDependency) {
    override fun build(): MapLiteRouter = MapLiteComponent.create(MapLite(), MapLiteUiState(), parentDependency).router()
}
