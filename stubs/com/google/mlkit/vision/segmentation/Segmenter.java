// Stand-in for ML Kit's selfie Segmenter (com.google.mlkit.vision.segmentation), which no registry here
// serves. It is no model: it takes the mean colour along the image's border as the background, and a
// pixel's foreground confidence is its largest channel difference from that colour divided by 128,
// clamped to 0..1 (so a difference above 64 in some channel counts as foreground, > 0.5).
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Segmenter {
    private static final float SCALE = 128f;

    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "segmenter");
        thread.setDaemon(true);
        return thread;
    });

    Segmenter() {
    }

    /** Computes the mask off the main thread; the Task's listeners run on the main thread. */
    @SuppressWarnings("deprecation") // Tasks.call(Executor, Callable) is deprecated but works as it says
    public Task<SegmentationMask> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(WORKER, () -> segment(bitmap));
    }

    /** Nothing to release: this stand-in holds no model. */
    public void close() {
    }

    /**
     * Each call ignores earlier frames, unlike ML Kit's stream mode, which smooths masks across
     * consecutive frames.
     */
    private static SegmentationMask segment(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Mean colour of the border pixels.
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        for (int c : pixels) {
            int diff = Math.max(Math.abs(Color.red(c) - br),
                    Math.max(Math.abs(Color.green(c) - bg), Math.abs(Color.blue(c) - bb)));
            buffer.putFloat(Math.min(1f, diff / SCALE));
        }
        buffer.rewind();
        return new SegmentationMask(buffer, w, h);
    }
}
