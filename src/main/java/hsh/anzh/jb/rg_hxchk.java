package hsh.anzh.jb;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

/** Window base: init, start, destroy and back-key hooks. */
public class rg_hxchk extends AndComActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onInitAndroidActivity()) {
            rg_n10680(getIntent(), null, 0);
        }
    }

    protected boolean onInitAndroidActivity() {
        return true;
    }

    /** The start. */
    public void rg_n10680(Intent intent, Object[] objects, int i) {
    }

    /** The destroy hook. */
    public void rg_n10693() {
    }

    /** The back key; true consumes it. */
    public boolean rg_n10731() {
        return false;
    }

    public AndroidViewGroup GetAndroidActivityContainer() {
        return new AndroidViewGroup(this, (ViewGroup) findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        rg_n10693();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!rg_n10731()) {
            super.onBackPressed();
        }
    }
}
