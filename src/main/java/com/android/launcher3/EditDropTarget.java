/*
 * A ButtonDropTarget that accepts shortcut items only when the drop-target info allows editing,
 * and on drop passes the dragged item to ModelWriter.startEdit with the model's application
 * context. Its drawable and hover tint are set once inflation finishes.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;

import com.alpha.flyme.launcher.R;

public class EditDropTarget
        extends ButtonDropTarget {

    public EditDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hoverTintColor = getResources().getColor(R.color.edit_target_hover_tint);
        setDrawable(R.drawable.ic_edit_launcher);
    }

    @Override
    protected final boolean acceptDrop(DropTargetInfo dropTargetInfo, Object dragInfo) {
        return dropTargetInfo.supportsEditDropTarget() && dragInfo instanceof ShortcutItemInfo;
    }

    @Override
    final void onDrop(DragObject dragObject) {
        ModelWriter.getInstance().startEdit(this.launcher.getModel().appContext, (ItemData) dragObject.dragInfo);
    }
}
