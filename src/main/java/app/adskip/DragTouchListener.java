/*
 * Lets the user drag the bottom bar window. A press records the raw screen position, and each move
 * shifts the bar's layout params by the change since the previous event.
 */
package app.adskip;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DragTouchListener implements View.OnTouchListener
{
    public final AdSkipAccessibilityService owner;

    public int lastX;
    public int lastY;

    public DragTouchListener(AdSkipAccessibilityService service) {
        owner = service;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录第一次位置
                lastX = Math.round(event.getRawX());
                lastY = Math.round(event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                //移动中动态设置位置
                WindowManager.LayoutParams params = owner.bottomParams;
                // The change in position is added to the current offset. For example, a press at
                // raw x 100 with params.x at 20, followed by a move to 130, gives params.x 50 and
                // lastX 130.
                params.x = Math.round(event.getRawX() - lastX + params.x);
                params.y = Math.round(event.getRawY() - lastY + params.y);
                lastX = Math.round(event.getRawX());
                lastY = Math.round(event.getRawY());
                owner.windowManager.updateViewLayout(owner.bottomBar, owner.bottomParams);
                break;
        }
        // Every touch is consumed, so the bar's own views never see these events.
        return true;
    }
}
