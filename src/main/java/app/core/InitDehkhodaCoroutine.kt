/*
 * Initializes dehkhodaContainer with the version and dictionary name read from dataProvider.
 */
package app.core

suspend fun RootPresenter.initDehkhodaCoroutine() {
    dehkhodaContainer.init(dataProvider.getDehkhodaVersion(), dataProvider.getDictionaryName())
}
