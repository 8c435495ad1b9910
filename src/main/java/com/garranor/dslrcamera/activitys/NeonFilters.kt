/*
 * Builds GPUImage filters for the neon editor. createFilterGroup chains an optional effect, four
 * adjustment filters and an optional border into one GPUImageFilterGroup, and each factory
 * function below returns a new filter object. BorderFilter runs its own fragment shader and
 * carries its intensity across GL initialisation. In both border shaders d is the distance to the
 * nearest edge in texture coordinates. The dotted shader whitens dots on a 40-per-side grid where
 * d is at most 0.05, so at intensity 1 a pixel at (0.0125, 0.5125) sits on a dot centre and turns
 * white. The grunge shader darkens by a per-pixel noise value in [0, 1), fully at the edge and
 * fading out by d = 0.15.
 */
package com.garranor.dslrcamera.activitys

import android.graphics.PointF
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter

/**
 * The neon editor's GPU filters: the effects of the Filters panel, the border styles of the Frame
 * panel, and the group that puts them together with the Blur panel's adjustments.
 */
object NeonFilters {

    // Saturation and contrast come on a 0-200 scale (100 = unchanged), brightness on -100..100
    // (0 = unchanged), blur as the blur size (0 = none).
    fun createFilterGroup(
        filterEffect: GPUImageFilter?,
        borderEffect: GPUImageFilter?,
        saturation: Float,
        brightness: Float,
        contrast: Float,
        blurRadius: Float
    ): GPUImageFilterGroup {
        // Order matters: the effect runs on the raw image, then the adjustments and blur, and the
        // border goes last so it is not blurred or recoloured.
        val group = GPUImageFilterGroup()
        if (filterEffect != null) {
            group.addFilter(filterEffect)
        }
        // The four adjustments are always added, even at neutral values. Saturation 100 becomes
        // 1.0, which is unchanged; 200 becomes 2.0.
        group.addFilter(GPUImageSaturationFilter(saturation / 100f))
        // Brightness 0 becomes 0.0, which is unchanged; -100 becomes -1.0.
        group.addFilter(GPUImageBrightnessFilter(brightness / 100f))
        // Contrast 100 becomes 1.0, which is unchanged.
        group.addFilter(GPUImageContrastFilter(contrast / 100f))
        // Passed through unscaled.
        group.addFilter(GPUImageGaussianBlurFilter(blurRadius))
        if (borderEffect != null) {
            group.addFilter(borderEffect)
        }
        return group
    }

    // Dotted border: light dots in a band along the edges.
    fun dottedBorder(): BorderFilter = BorderFilter(
        """
        varying highp vec2 textureCoordinate;
        uniform sampler2D inputImageTexture;
        uniform lowp float intensity;
        void main() {
            lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
            highp vec2 p = textureCoordinate;
            highp float d = min(min(p.x, 1.0 - p.x), min(p.y, 1.0 - p.y));
            lowp float dots = step(length(fract(p * 40.0) - 0.5), 0.3) * step(d, 0.05);
            gl_FragColor = vec4(mix(c.rgb, vec3(1.0), dots * intensity), c.a);
        }
        """
    )

    // Grunge border: the edges darkened with noise.
    fun grungeBorder(): BorderFilter = BorderFilter(
        """
        varying highp vec2 textureCoordinate;
        uniform sampler2D inputImageTexture;
        uniform lowp float intensity;
        void main() {
            lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
            highp vec2 p = textureCoordinate;
            highp float d = min(min(p.x, 1.0 - p.x), min(p.y, 1.0 - p.y));
            highp float n = fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);
            lowp float edge = 1.0 - smoothstep(0.0, 0.15, d);
            gl_FragColor = vec4(c.rgb * (1.0 - edge * n * intensity), c.a);
        }
        """
    )

    fun sepia(): GPUImageFilter = GPUImageSepiaToneFilter()

    fun toon(): GPUImageFilter = GPUImageToonFilter()

    fun invert(): GPUImageFilter = GPUImageColorInvertFilter()

    fun sketch(): GPUImageFilter = GPUImageSketchFilter()

    fun emboss(): GPUImageFilter = GPUImageEmbossFilter()

    fun posterize(): GPUImageFilter = GPUImagePosterizeFilter()

    /**
     * radius, angle and center go straight to GPUImageSwirlFilter.
     */
    fun swirl(radius: Float, angle: Float, center: PointF): GPUImageFilter = GPUImageSwirlFilter(radius, angle, center)

    fun halftone(): GPUImageFilter = GPUImageHalftoneFilter()

    // A border drawn by its fragment shader; the shader's "intensity" uniform says how strongly.
    open class BorderFilter(fragmentShader: String) : GPUImageFilter(NO_FILTER_VERTEX_SHADER, fragmentShader) {
        // Kept here so a value set before the GL program exists can still be applied once it does.
        private var intensity = 1f
        private var intensityLocation = 0

        override fun onInit() {
            super.onInit()
            // The uniform location only exists once the program is built, which is why it is
            // looked up here.
            intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
        }

        override fun onInitialized() {
            super.onInitialized()
            // Pushes the stored value now that the location is known; with no earlier call that
            // value is 1.
            setIntensity(intensity)
        }

        fun setIntensity(intensity: Float) {
            this.intensity = intensity
            // Before initialisation only the field changes, since the location is not known yet.
            if (isInitialized) {
                setFloat(intensityLocation, intensity)
            }
        }
    }
}
