/*
 * A fragment that shows four sliders and turns each progress change into a call on its listener.
 * On creation it reads the current values from the hosting ProfileEditScreen and sets each slider.
 * Only after that does it attach one shared change listener, which tells the sliders apart by id.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.activitys.ProfileEditScreen
import kotlin.math.roundToInt

/**
 * The Blur panel. The sliders report on the editor's scales: blur 0-5 (0 = none), contrast and
 * saturation 0-200 (100 = unchanged), brightness -100..100 (0 = unchanged).
 */
class BlurFragment : Fragment() {
    /**
     * Read on each change through ?., so moves made while it is null are dropped.
     */
    private var listener: BlurListener? = null

    interface BlurListener {
        fun onBlurRadiusChanged(radius: Float)
        fun onContrastChanged(contrast: Float)
        fun onBrightnessChanged(brightness: Float)
        fun onSaturationChanged(saturation: Float)
    }

    fun setListener(listener: BlurListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_blur, container, false)
        val seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (seekBar.id) {
                    // Progress counts tenths, so 23 reports 2.3.
                    R.id.seekBlur -> listener?.onBlurRadiusChanged(progress / 10f)
                    R.id.seekContrast -> listener?.onContrastChanged(progress.toFloat())
                    // Progress is shifted down by 100: 0 reports -100, 100 reports 0 and 200
                    // reports 100.
                    R.id.seekBrightness -> listener?.onBrightnessChanged(progress - 100f)
                    R.id.seekSaturation -> listener?.onSaturationChanged(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }
        // The sliders open at the editor's current values.
        val editor = requireActivity() as ProfileEditScreen
        for ((id, value) in listOf(
            R.id.seekBlur to editor.blurRadius * 10, R.id.seekContrast to editor.contrast,
            R.id.seekBrightness to editor.brightness + 100, R.id.seekSaturation to editor.saturation
        )) {
            val seekBar = view.findViewById<SeekBar>(id)!!
            // The stored value is scaled back to progress and rounded. A blurRadius of 2.34
            // becomes 23, which reports 2.3 at the next change.
            seekBar.progress = value.roundToInt()
            // Attached only after the progress is set, so opening the panel fires no callbacks.
            seekBar.setOnSeekBarChangeListener(seekListener)
        }
        return view
    }

    companion object {
        fun newInstance(): BlurFragment = BlurFragment()
    }
}
