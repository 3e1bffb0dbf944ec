package app.core;

/**
 * Position of a map camera: target latitude and longitude, zoom and tilt.
 */
 public final class CameraPosition {
    /**
     * The latitude of the target location.
     */
    public final double lat;

    /**
     * The longitude of the target location.
     */
    public final double lng;

    /**
     * The zoom level.
     */
    public final float zoom;

    /**
     * The tilt angle of the camera.
     */

    public final float tilt;

    /**
     * Private, so instances come only from the builder.
     */
    private CameraPosition(double lat, double lng, float zoom, float tilt) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    /**
     * A builder for {@link CameraPosition} objects. Zoom and tilt default to -1.
     */
    public final static class Builder {

        public double lat;
        public double lng;
        /**
         * -1 stays in place if zoom or tilt is never set; build does not check it.
         */
        public float zoom = -1;
        public float tilt = -1;

        /**
         * Sets the target to be used by the camera position.
         */
        public Builder target(double latVal, double lngVal) {
            // Without a call here, latitude and longitude stay at 0.0.
            lat = latVal;
            lng = lngVal;
            return this;
        }

        /**
         * Sets the zoom level to be used by the camera position.
         */
        public Builder zoom(float newZoom) {
            zoom = newZoom;
            return this;
        }

        /**
         * Sets the desired tilt angle to be used by the camera position.
         */
        public Builder tilt(float newTilt) {
            tilt = newTilt;
            return this;
        }

        /**
         * Creates a CameraPosition instance with the current settings.
         */
        public CameraPosition build() {
            // Values are copied as set, with no range checks; the builder can be reused after
            // building.
            return new CameraPosition(lat, lng, zoom, tilt);
        }
    }

    /**
     * Returns the latitude of the target location.
     */
    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    /**
     * Returns the zoom level.
     */
    public final float getZoom() {
        return zoom;
    }

    /**
     * Returns the tilt angle of the camera.
     */
    public final float getTilt() {
        return tilt;
    }

    public final static Companion Companion = new Companion();

    /** The Kotlin callers' CameraPosition.builder(). */
    public static Builder builder() {
        return Companion.builder();
    }

    public final static class Companion {
        private Companion() {
        }

        /**
         * Returns a Builder for CameraPosition.
         */
        public final Builder builder() {
            // Each call gives a new builder, so settings are never shared between callers.
            return new Builder();
        }
    }
}
