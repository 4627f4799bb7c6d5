/*
 * ViewPager whose swiping can be switched off at runtime. While scrolling is disabled,
 * interception is refused and touch events are dropped. The exception is a gesture that began
 * before disabling, which can be turned once into an ACTION_CANCEL passed to ViewPager. touchDown
 * records whether such a gesture is open and is only updated in onInterceptTouchEvent.
 */
package cn.torvorio.sitianjian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean canScroll;
    public boolean cancelPending;
    public boolean touchDown;

    public NoScrollViewPager(Context context) { super(context); this.canScroll = true; this.cancelPending = false; this.touchDown = false; }
    public NoScrollViewPager(Context context, AttributeSet attrs) { super(context, attrs); this.canScroll = true; this.cancelPending = false; this.touchDown = false; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touchDown is not updated here, so it keeps whatever value it had when
        // scrolling was switched off.
        if (!this.canScroll) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: touchDown = true; break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: touchDown = false; break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) return super.onTouchEvent(ev);
        else if (touchDown && cancelPending){
            cancelPending = false;
            touchDown = false;
            ev.setAction(MotionEvent.ACTION_CANCEL);
            return super.onTouchEvent(ev);
        } else return false;
    }

    public void setScrollable(boolean enable, boolean touchCancel){
        this.canScroll = enable;
        // Enabling clears both flags, while disabling leaves touchDown as is so an open gesture
        // can still be cancelled.
        if (enable) { this.touchDown = false; this.cancelPending = false; }
        else this.cancelPending = touchCancel;
    }
    /**
     * Disabling through this method always requests the one-time cancel.
     */
    public void setCanScroll(boolean enable){ this.setScrollable(enable, true);}
}
