package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in the info's colour, without underline, that calls the info's click listener.
 */
public class CustomClickSpan extends ClickableSpan {

    public final HighlightInfo info;

    public CustomClickSpan(HighlightInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View widget) {
        info.clickListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(info.color);
        paint.setUnderlineText(false);
    }
}
