package com.android.launcher3;

import android.content.Intent;

public class ItemData {
    public String title;
    public Intent intent;

    public ItemData(String title, Intent intent) {
        this.title = title;
        this.intent = intent;
    }

    @Override
    public String toString() {
        return title;
    }
}
