package app.core

/** The post-ride container's data provider: the container holds no data of its own. */
class PostRideDependencies : DataSourceHolder()
