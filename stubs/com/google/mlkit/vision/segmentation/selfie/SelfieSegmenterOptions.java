// Stand-in for ML Kit's SelfieSegmenterOptions (com.google.mlkit.vision.segmentation.selfie), which no
// registry here serves.
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    /**
     * ML Kit also defines SINGLE_IMAGE_MODE; this stub lacks it.
     */
    public static final int STREAM_MODE = 1;

    // Kept but unused: the stand-in segmenter has only one way of working.
    private final int detectorMode;

    private SelfieSegmenterOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(detectorMode);
        }
    }
}
