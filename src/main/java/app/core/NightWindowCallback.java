/*
 * Wraps a window's callback and forwards each Window.Callback method to it with the same
 * arguments, returning whatever the wrapped callback returns. It adds no behaviour of its own.
 * Events, menu and panel calls, focus, attach and detach notices, search, action-mode and
 * keyboard-shortcut requests all take the same path. A method is added here only if it also calls
 * through to the wrapped callback.
 */
package app.core;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

// Passes every call on to the callback that it wraps
final class NightWindowCallback implements Window.Callback {

	/**
	 * The callback that receives every call; it is set once in the constructor.
	 */
	private final Window.Callback w;

	/**
	 * Only the wrapped callback is kept.
	 */
	NightWindowCallback(NightModeDelegate delegate, Window.Callback wrapped) {
		w = wrapped;
	}

	@Override public boolean dispatchKeyEvent(KeyEvent e) { return w.dispatchKeyEvent(e); }
	@Override public boolean dispatchKeyShortcutEvent(KeyEvent e) { return w.dispatchKeyShortcutEvent(e); }
	@Override public boolean dispatchTouchEvent(MotionEvent e) { return w.dispatchTouchEvent(e); }
	@Override public boolean dispatchTrackballEvent(MotionEvent e) { return w.dispatchTrackballEvent(e); }
	@Override public boolean dispatchGenericMotionEvent(MotionEvent e) { return w.dispatchGenericMotionEvent(e); }
	@Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent e) { return w.dispatchPopulateAccessibilityEvent(e); }
	@Override public View onCreatePanelView(int f) { return w.onCreatePanelView(f); }
	@Override public boolean onCreatePanelMenu(int f, Menu m) { return w.onCreatePanelMenu(f, m); }
	@Override public boolean onPreparePanel(int f, View v, Menu m) { return w.onPreparePanel(f, v, m); }
	@Override public boolean onMenuOpened(int f, Menu m) { return w.onMenuOpened(f, m); }
	@Override public boolean onMenuItemSelected(int f, MenuItem i) { return w.onMenuItemSelected(f, i); }
	@Override public void onWindowAttributesChanged(WindowManager.LayoutParams a) { w.onWindowAttributesChanged(a); }
	@Override public void onContentChanged() { w.onContentChanged(); }
	@Override public void onWindowFocusChanged(boolean h) { w.onWindowFocusChanged(h); }
	@Override public void onAttachedToWindow() { w.onAttachedToWindow(); }
	@Override public void onDetachedFromWindow() { w.onDetachedFromWindow(); }
	@Override public void onPanelClosed(int f, Menu m) { w.onPanelClosed(f, m); }
	@Override public boolean onSearchRequested() { return w.onSearchRequested(); }
	/**
	 * Both search overloads are forwarded, each to the matching overload.
	 */
	@Override public boolean onSearchRequested(SearchEvent e) { return w.onSearchRequested(e); }
	@Override public ActionMode onWindowStartingActionMode(ActionMode.Callback c) { return w.onWindowStartingActionMode(c); }
	/**
	 * The typed overload passes the action-mode type t through unchanged.
	 */
	@Override public ActionMode onWindowStartingActionMode(ActionMode.Callback c, int t) { return w.onWindowStartingActionMode(c, t); }
	@Override public void onActionModeStarted(ActionMode m) { w.onActionModeStarted(m); }
	@Override public void onActionModeFinished(ActionMode m) { w.onActionModeFinished(m); }
	/**
	 * The shortcut list d is filled by the wrapped callback, not here.
	 */
	@Override public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> d, Menu m, int id) { w.onProvideKeyboardShortcuts(d, m, id); }
	@Override public void onPointerCaptureChanged(boolean c) { w.onPointerCaptureChanged(c); }
}
