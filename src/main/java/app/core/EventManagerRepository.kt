package app.core

typealias EventManagerRepository = MqttConfigStore
