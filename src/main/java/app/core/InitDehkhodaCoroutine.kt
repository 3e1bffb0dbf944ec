package app.core

suspend fun RootInteractor.initDehkhodaCoroutine() {
    // The version and dictionary name both come from dataProvider at the time of the call.
    dehkhodaContainer.init(dataProvider.dehkhodaVersion, dataProvider.dictionaryName)
}
