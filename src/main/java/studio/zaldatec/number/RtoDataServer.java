package studio.zaldatec.number;

import android.content.Context;

// PLACEHOLDER so the tree compiles; being replaced by the real class.
public class RtoDataServer {
    public void setListner(RtoCallBack rtoCallBack) {
    }

    public void rtoServer(String regNo, Context context) {
    }
}
