package app.core

/** The in-app web view's data provider: the page is all it shows, so it holds nothing. */
class WebViewDataProvider : DataSourceHolder()
