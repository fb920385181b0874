/*
 * Single instance that remembers the item being edited and opens the editor on it.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;

/** Changes desktop items. */
public class ModelWriter {
    private static final ModelWriter INSTANCE = new ModelWriter();
    ItemData editedItem;

    public static ModelWriter getInstance() {
        return INSTANCE;
    }

    public void startEdit(Context context, ItemData item) {
        editedItem = item;
        // NEW_TASK lets a non-Activity context start the editor.
        context.startActivity(new Intent(context, EditItemActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
