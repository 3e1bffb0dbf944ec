package app.core

/** The ride chat container's data side; the container keeps no data of its own. */
class ChatDataProvider : DataSourceHolder()
