/*
 * A titled desktop item; toString gives the title that list rows show.
 */
package com.android.launcher3;

public class ItemData {
    public String title;

    public ItemData(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
