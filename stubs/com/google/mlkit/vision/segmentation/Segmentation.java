// Stand-in for ML Kit's Segmentation (com.google.mlkit.vision.segmentation), which no registry here serves.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        // The options are ignored here, while the library's client is configured by them.
        return new Segmenter();
    }
}
