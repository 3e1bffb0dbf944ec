package app.core

typealias ComposableHolderWrapperImpl = ComposableHolderWrapper
