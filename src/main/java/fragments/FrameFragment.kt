/*
 * A fragment that shows the frame styles in a horizontal list above three sliders, and sends style
 * picks and slider moves to its listener. Slider positions live in companion fields, which all
 * instances share, so a new panel opens where the last one left off. A style pick and the opacity
 * slider both report through onBorderSelected. The size and offset sliders report together through
 * onTintChanged.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.Adapter.EffectAdapter
import com.garranor.dslrcamera.R
import utils.EditorUtils

/**
 * The Frame panel: the border styles, and the glow's size and offset sliders. The size slider
 * gives the glow radius in pixels (1 + size / 5), the offset slider the glow offset in pixels.
 * The opacity slider gives the border style's intensity in percent.
 */
class FrameFragment : Fragment() {
    private var listener: FrameListener? = null

    interface FrameListener {
        fun onTintChanged(offset: Float, radius: Float)
        fun onBorderSelected(type: Int, intensity: Float)
    }

    fun setListener(listener: FrameListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_frame, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A pick sends the list position with the stored opacity as a fraction, so opacity 40
        // sends 0.4.
        recyclerView.adapter = EffectAdapter(EditorUtils.frameList) { position, _ ->
            listener?.onBorderSelected(position, opacityProgress / 100f)
        }

        val seekSize = view.findViewById<SeekBar>(R.id.seekSize)!!
        val seekOffset = view.findViewById<SeekBar>(R.id.seekOffset)!!
        val seekOpacity = view.findViewById<SeekBar>(R.id.seekOpacity)!!
        // Set before any listener is attached, so restoring the saved positions fires no callback.
        seekSize.progress = sizeProgress
        seekOffset.progress = offsetProgress
        seekOpacity.progress = opacityProgress
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so any progress change made after attachment is reported,
                // including one made in code.
                if (seekBar === seekOpacity) {
                    // The selected border style is applied again at the new intensity.
                    opacityProgress = progress
                    // Finds the first entry of the shared frameList whose isSelected is true. If
                    // none is, the result is -1 and the call is skipped.
                    val selected = EditorUtils.frameList.indexOfFirst { it.isSelected }
                    if (selected >= 0) {
                        listener?.onBorderSelected(selected, opacityProgress / 100f)
                    }
                    return
                }
                // Both bars are read whichever one moved, so each call carries offset and radius
                // together. For example, size 37 and offset 12 give onTintChanged(12.0, 8.4).
                sizeProgress = seekSize.progress
                offsetProgress = seekOffset.progress
                listener?.onTintChanged(offsetProgress.toFloat(), 1f + sizeProgress / 5f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }
        seekSize.setOnSeekBarChangeListener(seekListener)
        seekOffset.setOnSeekBarChangeListener(seekListener)
        seekOpacity.setOnSeekBarChangeListener(seekListener)
        return view
    }

    /**
     * These values outlive any single fragment and are shared by every instance. At the start,
     * size 100 gives radius 1 + 100 / 5 = 21.
     */
    companion object {
        var shadowProgress = 0
        var sizeProgress = 100
        var opacityProgress = 100
        var offsetProgress = 0
    }
}
