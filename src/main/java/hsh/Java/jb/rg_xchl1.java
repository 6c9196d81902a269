package hsh.Java.jb;

public class rg_xchl1 {

    public interface re_n14955 {
        int dispatch(rg_xchl1 runner, int tag, Object o, Object o1);
    }

    private re_n14955 listener;
    private int tag;

    public void rl_xchl1_n14955(re_n14955 listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    public void rg_n14952(final Object o, final Object o1) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.dispatch(rg_xchl1.this, tag, o, o1);
            }
        }).start();
    }
}
