package utils

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** Frame border: a plain white band around all four edges. */
class FrameBorderFilter : GPUImageFilter(NO_FILTER_VERTEX_SHADER, FRAME_FRAGMENT_SHADER) {
    private var intensity = 1f
    private var intensityLocation = 0

    override fun onInit() {
        super.onInit()
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
    }

    override fun onInitialized() {
        super.onInitialized()
        setIntensity(intensity)
    }

    fun setIntensity(intensity: Float) {
        this.intensity = intensity
        if (isInitialized) {
            setFloat(intensityLocation, intensity)
        }
    }

    companion object {
        const val FRAME_FRAGMENT_SHADER = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp float intensity;
            void main() {
                lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
                highp vec2 p = textureCoordinate;
                highp float d = min(min(p.x, 1.0 - p.x), min(p.y, 1.0 - p.y));
                gl_FragColor = vec4(mix(c.rgb, vec3(1.0), step(d, 0.06) * intensity), c.a);
            }
        """
    }
}
