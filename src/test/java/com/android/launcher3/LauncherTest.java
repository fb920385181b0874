/*
 * Tests run the launcher with Beta and Delta installed. They cover retitling a shortcut through
 * the Edit drop target, refusing other drags, the locked screen's padlock, relock switch and
 * timeout, and the edge strip's letter popup in both layout directions. The main looper is
 * advanced by hand, so delayed work runs only when a test idles it.
 */
package com.android.launcher3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.alpha.flyme.launcher.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private LauncherAppState state = Start.newProcess();
    /**
     * Installed before the launcher is built, so the first load lists them.
     */
    private String apps = Start.installApp("Beta") + Start.installApp("Delta");
    private ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
    private Launcher launcher = controller.get();
    private BaseRecyclerView desktop = (BaseRecyclerView) launcher.findViewById(R.id.desktop);

    /** Rows: App wall, Beta, Delta, Launcher. */
    @Before
    public void load() {
        // Waits for the background load to flag a reload and the poll to rebind the rows.
        Start.waitFor(() -> launcher.items.getCount() == 4);
    }

    private boolean drag(int action, DropTargetInfo source, Object dragInfo) {
        // Sends one drag event straight to the Edit target and returns whether it handled it.
        return launcher.findViewById(R.id.edit_target).dispatchDragEvent(
                DragEventBuilder.newBuilder().setAction(action).setLocalState(new DragObject(source, dragInfo)).build());
    }

    @Test
    public void shortcutDroppedOnEditIsRetitledOnTheDesktop() {
        ShortcutItemInfo item = launcher.items.getItem(0);
        // The launcher as source supports editing, and the item is a shortcut, so the target
        // accepts.
        assertTrue(drag(DragEvent.ACTION_DRAG_STARTED, launcher, item));
        drag(DragEvent.ACTION_DROP, launcher, item);
        ActivityController<EditItemActivity> editor = Robolectric.buildActivity(EditItemActivity.class,
                shadowOf(launcher.getApplication()).getNextStartedActivity()).setup();
        // The edit box is the editor's only view, so it holds focus.
        EditText title = (EditText) editor.get().getWindow().getDecorView().findFocus();
        assertEquals("App wall", title.getText().toString());
        title.setText("Camera");
        // Pausing the editor writes the title into the shortcut the desktop holds.
        editor.pause();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", ((TextView) desktop.getChildAt(0)).getText());
    }

    @Test
    public void dragOfNoShortcutOrFromASourceWithoutEditingIsRefused() {
        // Refused first for a plain string item, then for a source whose supportsEditDropTarget is
        // false.
        assertFalse(drag(DragEvent.ACTION_DRAG_STARTED, launcher, "Beta"));
        assertFalse(drag(DragEvent.ACTION_DRAG_STARTED, () -> false, launcher.items.getItem(0)));
    }

    private DesktopLocked lockedScreen() {
        // The desktop starts locked, so a long press opens the locked screen.
        launcher.onItemLongClick(desktop, desktop.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(DesktopLocked.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private static boolean infoIs(DesktopLocked screen, int text) {
        return screen.getText(text).equals(((TextView) screen.findViewById(R.id.automatically_relock_info)).getText());
    }

    private static void waitMillis(long millis) {
        // Advances the paused main looper, running work that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void padlockLongPressUnlocksAndCloses() {
        DesktopLocked screen = lockedScreen();
        screen.findViewById(R.id.padlock).performLongClick();
        assertFalse(state.desktopLocked);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tenSecondsAfterOpeningTheDesktopLocksAgainWhileTheSwitchIsOn() {
        DesktopLocked screen = lockedScreen();
        assertTrue(infoIs(screen, R.string.desktop_is_locked_info2));
        // Unlocked by hand, as the padlock would do.
        state.desktopLocked = false;
        screen.relockSwitch.performClick();
        assertTrue(!screen.relockSwitch.isChecked() && infoIs(screen, R.string.desktop_is_locked_info3));
        screen.findViewById(R.id.automatically_relock).performClick();
        assertTrue(screen.relockSwitch.isChecked() && infoIs(screen, R.string.desktop_is_locked_info2));
        // Just short of 10 s, nothing has happened yet.
        waitMillis(9900);
        assertFalse(screen.isFinishing());
        waitMillis(100);
        assertTrue(state.desktopLocked && screen.isFinishing());
    }

    @Test
    public void rowTapSwitchesRelockOffAndCancelCloses() {
        DesktopLocked screen = lockedScreen();
        state.desktopLocked = false;
        // The switch starts on, so tapping its row turns it off.
        screen.findViewById(R.id.automatically_relock).performClick();
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        // With relock off, the flag stays cleared after 10 s.
        waitMillis(10000);
        assertFalse(state.desktopLocked);
    }

    /** The popup translates last, then draws its letter. */
    private static class PopupCanvas extends Canvas {
        float left;
        float top;
        String text;

        @Override
        public void translate(float dx, float dy) {
            // Each call overwrites, so the values of the last translate remain.
            left = dx;
            top = dy;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.text = text;
        }
    }

    private PopupCanvas touch(int action, float x, float y) {
        desktop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Lets the popup's show or hide animation run.
        waitMillis(300);
        PopupCanvas canvas = new PopupCanvas();
        // Draws the whole list, popup included, into the recording canvas.
        desktop.draw(canvas);
        return canvas;
    }

    @Test
    public void dragDownTheRightEdgeShowsTheRowsLetterAndFadesOnRelease() {
        // The last pixel column lies inside the right-hand strip.
        int right = desktop.getWidth() - 1;
        touch(MotionEvent.ACTION_DOWN, right, 1);
        PopupCanvas canvas = touch(MotionEvent.ACTION_MOVE, right, 1);
        assertEquals("A", canvas.text);
        assertEquals(desktop.getEdgeMargin(), canvas.top, 0);
        assertTrue(canvas.left > right / 2 && canvas.left < right - 2 * desktop.getEdgeMargin());
        // Five eighths of the height gives 4 × 5/8 = 2.5, so row 2, Delta.
        assertEquals("D", touch(MotionEvent.ACTION_MOVE, right, desktop.getHeight() * 5 / 8).text);
        // After release and the fade, the popup draws no text.
        assertNull(touch(MotionEvent.ACTION_UP, right, 1).text);
    }

    @Test
    @Config(qualifiers = "ar")
    public void inRtlTheStripAndPopupAreOnTheLeftAndClampedAtTheBottom() {
        int height = desktop.getHeight();
        touch(MotionEvent.ACTION_DOWN, 1, height - 1);
        // A touch 100 px below the list clamps to the last row, Launcher.
        PopupCanvas canvas = touch(MotionEvent.ACTION_MOVE, 1, height + 100);
        assertEquals("L", canvas.text);
        assertEquals(2 * desktop.getEdgeMargin(), canvas.left, 0);
        assertEquals(height - desktop.getEdgeMargin() - /* popup size */ 64, canvas.top, 0);
    }
}
