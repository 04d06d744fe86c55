package app.common;

import android.view.View;

/**
 * One highlighted part of a text for AppUtils.buildHighlightText.
 */
public class HighlightInfo {
    public String text;
    // mark the last occurrence instead of the next one
    public boolean matchLast;
    public int textSize;
    public int color;
    public int gradientLength;
    public int gradientColor;
    public View.OnClickListener clickListener;
}
