/*
 * Draws a dark strip with white sprocket holes down each side of the picture; intensity blends
 * from the photo at 0 to the full border at 1, and alpha is kept.
 */
package utils

import com.garranor.dslrcamera.activitys.NeonFilters

/** Film border: dark strips with sprocket holes down the left and right edges. */
class FilmBorderFilter : NeonFilters.BorderFilter(FILM_FRAGMENT_SHADER) {
    companion object {
        /**
         * The strip covers x within 0.08 of a side. Holes sit 0.02 to 0.05 in, in the upper half
         * of each of 20 rows. Example: x 0.03, y 0.03 gives fract 0.6, a white hole.
         */
        const val FILM_FRAGMENT_SHADER = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp float intensity;
            void main() {
                lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
                highp float x = min(textureCoordinate.x, 1.0 - textureCoordinate.x);
                lowp float band = step(x, 0.08);
                lowp float hole = step(0.02, x) * step(x, 0.05) * step(0.5, fract(textureCoordinate.y * 20.0));
                gl_FragColor = vec4(mix(c.rgb, vec3(hole), band * intensity), c.a);
            }
        """
    }
}
