package views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot

/**
 * One layer of the neon editor's canvas. onTouch moves (one finger) and scales (two fingers, by
 * the change of their distance, around their midpoint) this layer's image through its image
 * matrix. The view itself stays in place, so every layer can be handed the same events of the
 * touch overlay, the overlay included.
 */
class LayerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val touchMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f

    fun onTouch(view: View, event: MotionEvent): Boolean {
        // Without an image there is nothing to move.
        if (drawable == null) {
            // Events are still taken, so the rest of the gesture keeps coming.
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // From the first touch on the matrix places the image, starting where it is shown.
                if (scaleType != ScaleType.MATRIX) {
                    touchMatrix.set(imageMatrix)
                    scaleType = ScaleType.MATRIX
                    imageMatrix = touchMatrix
                }
                lastX = event.x
                lastY = event.y
            }
            // The second finger down sets the distance that the first pinch move scales against.
            MotionEvent.ACTION_POINTER_DOWN -> lastDistance = distance(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays leads the move from here.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
                // 0 makes the next two-finger move only record a distance, instead of scaling
                // against a stale one.
                lastDistance = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    val distance = distance(event)
                    // lastDistance 0 skips the scale and so the division. For example, fingers
                    // going from 100 to 150 px apart scale the image by 1.5 around their midpoint.
                    if (lastDistance > 0f) {
                        val ratio = distance / lastDistance
                        touchMatrix.postScale(
                            ratio,
                            ratio,
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                        )
                    }
                    lastDistance = distance
                } else {
                    // With one finger the image moves by the change since the last event, then
                    // that event becomes the reference.
                    touchMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
                // The changed matrix is handed back to the view after every move so the view shows
                // it.
                imageMatrix = touchMatrix
            }
        }
        return true
    }

    /**
     * Only the first two pointers count, and a third finger is ignored.
     */
    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
