package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.hypot

/**
 * The cut-out editor's image: draws its bitmap scaled by zoom, then moved by the translation, so
 * view point (x, y) shows bitmap pixel ((x - translation.x) / zoom, (y - translation.y) / zoom).
 * While pan is on, one finger drags the image and two pinch-zoom it around their midpoint.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    private var zoom = 1f
    private val translation = PointF()
    private var isPan = false
    private val drawMatrix = Matrix()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    // The pointer count, midpoint and finger distance of the last event a pan step used.
    private var lastCount = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f

    fun initView() {
        resetZoom()
    }

    fun setPan(pan: Boolean) {
        isPan = pan
    }

    fun resetZoom() {
        zoom = 1f
        translation.set(0f, 0f)
        invalidate()
    }

    fun getCurrentZoom(): Float = zoom

    /**
     * This is a new PointF on each call, so changing it does not move the image.
     */
    fun getTransForm(): PointF? = PointF(translation.x, translation.y)

    /** Called with every event: a new gesture starts with no pan reference. */
    fun handleTouch(event: MotionEvent, view: View, imageView: ZoomImageView) {
        // A stale count from the last gesture would let the first move jump by the distance from
        // the old finger spot.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastCount = 0
        }
    }

    fun handlePanZoom(event: MotionEvent, view: View, imageView: ZoomImageView) {
        if (!isPan) {
            return
        }
        val action = event.actionMasked
        // Lifting the last finger clears the reference, so the next touch starts without a jump.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastCount = 0
            return
        }
        // The lifting finger still counts in a POINTER_UP event, so the next move starts afresh.
        val count = if (action == MotionEvent.ACTION_POINTER_UP) 0 else minOf(event.pointerCount, 2)
        // With two fingers the midpoint moves the image. Any third finger is left out of both the
        // midpoint and the span.
        val x = if (count == 2) (event.getX(0) + event.getX(1)) / 2f else event.getX(0)
        val y = if (count == 2) (event.getY(0) + event.getY(1)) / 2f else event.getY(0)
        val span = if (count == 2) hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) else 0f
        // The image moves only between events with the same finger count. A change of count just
        // resets the reference.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            translation.offset(x - lastX, y - lastY)
            // Both spans must be positive, so fingers on one spot never divide by zero or zoom to
            // zero.
            if (count == 2 && lastSpan > 0f && span > 0f) {
                val factor = span / lastSpan
                zoom *= factor
                // This keeps the bitmap pixel under the midpoint fixed. For example, at x 160 with
                // translation 0 and factor 2, the translation becomes -160, and (160 + 160) / 2 is
                // still pixel 160.
                translation.set(x - (x - translation.x) * factor, y - (y - translation.y) * factor)
            }
            invalidate()
        }
        lastCount = count
        lastX = x
        lastY = y
        lastSpan = span
    }

    override fun onDraw(canvas: Canvas) {
        // Only a BitmapDrawable is drawn. Any other drawable, or none, leaves the view blank,
        // since ImageView's own drawing is not called.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        drawMatrix.setScale(zoom, zoom)
        drawMatrix.postTranslate(translation.x, translation.y)
        canvas.drawBitmap(bitmap, drawMatrix, paint)
    }
}
