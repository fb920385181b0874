package com.android.launcher3;

import android.content.Intent;

public class ShortcutItemInfo extends ItemData {
    public ShortcutItemInfo(String title, Intent intent) {
        super(title, intent);
    }
}
