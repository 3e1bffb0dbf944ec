package app.core

/** The full-screen picture's data provider: the url comes from the detail, so it holds nothing. */
class FullScreenImageDataProvider : DataSourceHolder()
