/*
 * A drag source tells drop targets whether editing its items is allowed.
 */
package com.android.launcher3;

/** The source of a drag, as drop targets see it. */
public interface DropTargetInfo {
    boolean supportsEditDropTarget();
}
