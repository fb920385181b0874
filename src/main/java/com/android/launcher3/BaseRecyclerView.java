/*
 * A list view with a fast-scroll strip along its trailing edge. A touch that starts in the strip
 * is consumed here: its height maps to a row, which is selected while the popup shows that row's
 * first character. Release or cancel hides the popup, and dispatchDraw paints it over the rows.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alpha.flyme.launcher.R;

/** The desktop list. A finger along its edge strip scrolls it and shows the row's first letter. */
public class BaseRecyclerView extends ListView {
    private BaseRecyclerViewFastScrollPopup popup;
    private boolean scrubbing;

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new BaseRecyclerViewFastScrollPopup(this, getResources());
    }

    public int getEdgeMargin() {
        return getResources().getDimensionPixelSize(R.dimen.container_fastscroll_edge_margin);
    }

    public Rect getPaddingRect() {
        return new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The strip is one edge margin wide, on the right, or on the left in RTL.
            float x = RtlUtils.isRtl(getResources()) ? event.getX() : getWidth() - event.getX();
            // Decided once per gesture, so a finger that leaves the strip keeps scrubbing until it
            // lifts.
            scrubbing = x <= getEdgeMargin();
        }
        if (!scrubbing) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scrubbing = false;
            popup.animateVisibility(false);
        } else if (getCount() > 0) {
            // Height maps linearly onto rows: with 4 rows, y at five eighths of the height gives
            // 2.5, truncated to row 2. A y past the bottom clamps to the last row.
            int position = (int) (event.getY() * getCount() / getHeight());
            position = Math.max(0, Math.min(position, getCount() - 1));
            setSelection(position);
            String title = getItemAtPosition(position).toString();
            // Guards an empty title, which gives an empty section name.
            popup.setSectionName(title.substring(0, Math.min(1, title.length())));
            popup.animateVisibility(true);
            invalidate(popup.computePopupRect(this, (int) event.getY()));
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        popup.drawPopup(canvas);
    }
}
