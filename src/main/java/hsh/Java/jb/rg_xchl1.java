/*
 * Runs a listener once on a new thread for each start call, passing this runner, its tag and the
 * two given objects.
 */
package hsh.Java.jb;

public class rg_xchl1 {

    public interface RunListener {
        int dispatch(rg_xchl1 runner, int tag, Object o, Object o1);
    }

    private RunListener listener;
    private int tag;

    public void setRunListener(RunListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * setRunListener must come first; a null listener makes the new thread throw.
     */
    public void start(final Object o, final Object o1) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The listener's int result is not used.
                listener.dispatch(rg_xchl1.this, tag, o, o1);
            }
        }).start();
    }
}
