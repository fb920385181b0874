/*
 * Keeps nothing; the app wall passed to the constructor is not stored.
 */
package com.android.launcher3;

/** Click helper of the app wall. The wall only creates it. */
final class ClickHandler {
    ClickHandler(AppWallActivity activity) {
    }
}
