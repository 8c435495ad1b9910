/*
 * Blends a white band, scaled by intensity, over every pixel within 0.06 of the nearest edge, and
 * leaves alpha unchanged.
 */
package utils

import com.garranor.dslrcamera.activitys.NeonFilters

/** Frame border: a plain white band around all four edges. */
class FrameBorderFilter : NeonFilters.BorderFilter(FRAME_FRAGMENT_SHADER) {
    companion object {
        /**
         * d is the distance to the closest edge. p (0.5, 0.03) gives d 0.03, inside the band; the
         * centre gives 0.5 and is untouched.
         */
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
