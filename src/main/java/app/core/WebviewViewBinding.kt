package app.core

/** The web view layout's binding under the name its view and controller use. */
typealias WebviewViewBinding = WebViewBinding
