/*
 * Answers platform drag events for drags whose local state is a DragObject. A subclass's
 * acceptDrop decides at drag start, entering tints the background, a drop goes to onDrop, and
 * leaving or the drag's end clears the tint.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.widget.TextView;

/** A labelled drop target for platform drags that carry a DragObject. */
public abstract class ButtonDropTarget extends TextView {
    Launcher launcher;
    int hoverTintColor;

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void setDrawable(int resId) {
        // Places the icon on the start side, left or right by layout direction.
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    protected abstract boolean acceptDrop(DropTargetInfo dropTargetInfo, Object dragInfo);

    abstract void onDrop(DragObject dragObject);

    @Override
    public boolean onDragEvent(DragEvent event) {
        if (!(event.getLocalState() instanceof DragObject)) {
            // Returning false at drag start, here or from acceptDrop, means the platform sends
            // this view no more events for that drag.
            return false;
        }
        DragObject dragObject = (DragObject) event.getLocalState();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return acceptDrop(dragObject.dragSource, dragObject.dragInfo);
            case DragEvent.ACTION_DRAG_ENTERED:
                setBackgroundColor(hoverTintColor);
                break;
            case DragEvent.ACTION_DROP:
                onDrop(dragObject);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
            case DragEvent.ACTION_DRAG_ENDED:
                setBackground(null);
        }
        return true;
    }
}
