/*
 * Runs the window's lifecycle through hooks that subclasses override. Creation runs
 * onInitAndroidActivity and then onWindowStart; destruction calls onWindowDestroy before the
 * platform teardown; the back key asks onBackKey first.
 */
package hsh.anzh.jb;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

/** Window base: init, start, destroy and back-key hooks. */
public class WindowActivity extends AndComActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning false from the init hook skips onWindowStart.
        if (onInitAndroidActivity()) {
            onWindowStart(getIntent(), null, 0);
        }
    }

    protected boolean onInitAndroidActivity() {
        return true;
    }

    /** The start. */
    public void onWindowStart(Intent intent, Object[] objects, int i) {
    }

    /** The destroy hook. */
    public void onWindowDestroy() {
    }

    /** The back key; true consumes it. */
    public boolean onBackKey() {
        return false;
    }

    public AndroidViewGroup GetAndroidActivityContainer() {
        return new AndroidViewGroup(this, (ViewGroup) findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still intact.
        onWindowDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the hook returns false.
        if (!onBackKey()) {
            super.onBackPressed();
        }
    }
}
