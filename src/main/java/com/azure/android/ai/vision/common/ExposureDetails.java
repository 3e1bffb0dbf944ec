/*
 * Plain holder for a frame's exposure time in seconds, ISO speed and f-number, each 0 until set.
 */
package com.azure.android.ai.vision.common;

class ExposureDetails {
    public ExposureDetails() {
        exposureTimeInSeconds = 0;
        isoSpeed = 0;
        fNumber = 0;
    }

    double exposureTimeInSeconds;
    double isoSpeed;
    double fNumber;
}
