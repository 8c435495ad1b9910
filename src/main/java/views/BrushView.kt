package views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A transparent overlay over the cut-out editor's image. In the brush modes (1 erase or restore,
 * 3 lasso) it draws the brush cursor: a circle of radius at (centerX, centerY - offset), the point
 * a stroke lands on. It also draws the lasso path while one is drawn. Modes 0 (pan at start,
 * auto cut), 2 (magic erase) and 9 (zoom) draw no cursor.
 */
class BrushView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var isZoomEnabled = false
    var offset = 0
    var centerX = 0f
    var centerY = 0f
    var radius = 35f
    var lassoPath: Path? = null
    private var mode = 0
    private var isMultiTouch = false

    /**
     * One stroke paint serves both the cursor ring and the lasso path.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** The cursor hides while two fingers are down, since those pan or zoom. */
    fun handleTouch(event: MotionEvent, view: View) {
        // This is set again on every event, so lifting back to one finger lets the cursor show
        // again.
        isMultiTouch = event.pointerCount > 1
    }

    // The lasso path is drawn shifted up by offset, as the editor shifts the lasso's points.
    fun startLassoPath(x: Float, y: Float) {
        lassoPath = Path().apply { moveTo(x, y - offset) }
    }

    fun extendLassoPath(x: Float, y: Float) {
        // Before startLassoPath there is no path, and these points are dropped.
        lassoPath?.lineTo(x, y - offset)
    }

    override fun onDraw(canvas: Canvas) {
        // A path left over from an earlier lasso stays set, but it shows only in mode 3.
        if (mode == 3) {
            lassoPath?.let { canvas.drawPath(it, paint) }
        }
        if ((mode == 1 || mode == 3) && !isMultiTouch) {
            // Both the cursor and the lasso are shifted up by the same offset, so the ring sits
            // where the stroke lands.
            canvas.drawCircle(centerX, centerY - offset, radius, paint)
        }
    }
}
