// Stand-in for the flask colour picker library (com.flask.colorpicker), which no registry here serves.
// Only the wheel-type enum is used; the stand-in dialog draws no wheel.
package com.flask.colorpicker;

/**
 * Not a View here, unlike the library's ColorPickerView.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
