/*
 * A desktop shortcut row, titled after a stored app.
 */
package com.android.launcher3;

public class ShortcutItemInfo extends ItemData {
    public ShortcutItemInfo(String title) {
        super(title);
    }
}
