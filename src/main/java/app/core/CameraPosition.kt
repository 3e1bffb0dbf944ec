package app.core

/** Where a map's camera looks: [latitude], [longitude] at [zoom], tilted by [tilt] (-1: unchanged). */
data class CameraPosition(val latitude: Double, val longitude: Double, val zoom: Float, val tilt: Float) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var zoom = -1f
        private var tilt = -1f

        fun target(latitude: Double, longitude: Double) = apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        fun zoom(zoom: Float) = apply { this.zoom = zoom }

        fun tilt(tilt: Float) = apply { this.tilt = tilt }

        fun build() = CameraPosition(latitude, longitude, zoom, tilt)
    }

    companion object {
        fun builder() = Builder()
    }
}
