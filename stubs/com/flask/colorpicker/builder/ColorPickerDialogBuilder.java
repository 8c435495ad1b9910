// Stand-in for the flask colour picker library (com.flask.colorpicker), which no registry here serves.
// A small working dialog: a grid of `density` colour swatches, the initial colour first and then hues
// spread round the colour wheel. The initial colour starts selected; a tap selects a swatch; the
// positive button hands the selected colour (and it alone as allColors) to its listener.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import androidx.appcompat.app.AlertDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private static final int COLUMNS = 4;

    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = 8;
    private OnColorSelectedListener colorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private int selectedColor;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Accepted and ignored: the stand-in shows swatches, not a wheel. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of swatches. */
    public ColorPickerDialogBuilder density(int density) {
        // In this stub, density is just the number of swatches, and the first swatch is always the
        // initial colour. With density 8 and a red start, the other swatches take hues 45, 90 and
        // so on up to 315. The library instead uses density to fill its colour wheel.
        this.density = Math.max(1, density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        selectedColor = initialColor;
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int pad = dp(12);
        grid.setPadding(pad, pad, pad, pad);
        View[] swatches = new View[density];
        int[] colors = new int[density];
        for (int i = 0; i < density; i++) {
            float hue = (hsv[0] + 360f * i / density) % 360f;
            colors[i] = i == 0 ? initialColor : Color.HSVToColor(new float[] {hue, 1f, 1f});
            View swatch = new View(context);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dp(48);
            params.height = dp(48);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            swatch.setLayoutParams(params);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(colors[i]);
            swatch.setBackground(drawable);
            final int index = i;
            swatch.setOnClickListener(v -> {
                selectedColor = colors[index];
                mark(swatches, index);
                if (colorSelectedListener != null) {
                    colorSelectedListener.onColorSelected(selectedColor);
                }
            });
            swatches[i] = swatch;
            grid.addView(swatch);
        }
        mark(swatches, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(grid);
        if (title != null) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, selectedColor, new Integer[] {selectedColor});
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    /** Outlines the selected swatch and no other. */
    private void mark(View[] swatches, int selected) {
        for (int i = 0; i < swatches.length; i++) {
            GradientDrawable drawable = (GradientDrawable) swatches[i].getBackground();
            drawable.setStroke(i == selected ? dp(4) : 0, Color.DKGRAY);
            swatches[i].setSelected(i == selected);
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
