package app.common;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Draws its text with a horizontal gradient from color to gradientColor over length pixels.
 */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {

    public final int color;
    public final int gradientColor;
    public final int length;

    public GradientSpan(int color, int gradientColor, int length) {
        this.color = color;
        this.gradientColor = gradientColor;
        this.length = length;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShader(new LinearGradient(0, 0, length, 0, color, gradientColor, Shader.TileMode.CLAMP));
    }
}
