package app.adskip;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor bar's Loc button. On, it outlines every clickable node of the active window on the
 * full overlay and lets that overlay take touches; tapping a box selects its node as the rule
 * to save. Off, it clears the boxes and lets touches through to the app again.
 */
public class NodeOverlayToggleListener implements View.OnClickListener {

    public final AdSkipAccessibilityService owner;
    public final WidgetButtonDescribe selected;
    public final FrameLayout drawLayer;
    public final TextView loc;
    public final TextView cancel;
    public final TextView confirm;
    public boolean layerOn;
    public View selectedBox;

    public NodeOverlayToggleListener(AdSkipAccessibilityService owner, WidgetButtonDescribe selected, FrameLayout drawLayer, TextView loc, TextView cancel, TextView confirm) {
        this.owner = owner;
        this.selected = selected;
        this.drawLayer = drawLayer;
        this.loc = loc;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    public void onClick(View view) {
        drawLayer.removeAllViews();
        selectedBox = null;
        layerOn = !layerOn;
        if (layerOn) {
            List<AccessibilityNodeInfo> roots = new ArrayList<>();
            roots.add(owner.service.getRootInActiveWindow());
            List<AccessibilityNodeInfo> clickable = new ArrayList<>();
            owner.collectClickable(roots, clickable);
            for (AccessibilityNodeInfo node : clickable) {
                addBox(node);
            }
            owner.fullParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            owner.fullParams.alpha = 1.0F;
        } else {
            owner.fullParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            owner.fullParams.alpha = 0.0F;
        }
        owner.windowManager.updateViewLayout(owner.fullOverlayView, owner.fullParams);
    }

    private void addBox(final AccessibilityNodeInfo node) {
        final Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        View box = new View(owner.service);
        box.setBackground(outline(Color.RED, Color.TRANSPARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
        params.leftMargin = bounds.left;
        params.topMargin = bounds.top;
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View box) {
                if (selectedBox != null) {
                    selectedBox.setBackground(outline(Color.RED, Color.TRANSPARENT));
                }
                selectedBox = box;
                box.setBackground(outline(Color.GREEN, 0x5500FF00));
                select(node, bounds);
            }
        });
        drawLayer.addView(box, params);
    }

    private void select(AccessibilityNodeInfo node, Rect bounds) {
        selected.packageName = String.valueOf(node.getPackageName());
        selected.activityName = owner.currentClassName;
        selected.className = String.valueOf(node.getClassName());
        selected.idName = node.getViewIdResourceName() == null ? "" : node.getViewIdResourceName();
        selected.describe = node.getContentDescription() == null ? "" : node.getContentDescription().toString();
        selected.text = node.getText() == null ? "" : node.getText().toString();
        selected.clickable = node.isClickable();
        selected.bonus = bounds;
    }

    private static GradientDrawable outline(int color, int fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(4, color);
        return drawable;
    }
}
