package app.core

// The dashboard's children built as plain routers: every unit router is a ShowableNavigator.
fun ShowableRouter.attachChild(router: Router<*, *>?, containerName: String): String? =
    attachChild(router as ShowableNavigator<*, *>, containerName)
