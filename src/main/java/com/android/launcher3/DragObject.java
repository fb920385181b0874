/*
 * Carries a drag's source and item as local state, which ButtonDropTarget reads back from each
 * drag event.
 */
package com.android.launcher3;

/** The local state of a platform drag: the dragged item and where it comes from. */
public class DragObject {
    public final DropTargetInfo dragSource;
    public final Object dragInfo;

    public DragObject(DropTargetInfo dragSource, Object dragInfo) {
        this.dragSource = dragSource;
        this.dragInfo = dragInfo;
    }
}
