/*
 * Runs one registration lookup. A non-cancellable progress dialog shows first, then RtoDataServer
 * queries regNo in the background with the context as its RtoCallBack, and the dialog is dismissed
 * when the task ends.
 */
package studio.zaldatec.number;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class RtoAsynTask extends AsyncTask<Void,Void,Void> {
    private Context context;
    private String  regNo;

    /**
     * Static and shared by all instances; set true once any lookup task finishes and never reset
     * in this class.
     */
    public static boolean firstfb4=false;
    private ProgressDialog progressDialog;
    public RtoAsynTask(Context mContext,String regNo){
        progressDialog=new ProgressDialog(mContext);
        this.context=mContext;
        this.regNo=regNo;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(Utils.PLEASE_WAIT);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        firstfb4=true;
        progressDialog.dismiss();
    }

    @Override
    public Void doInBackground(Void... voids) {
        RtoDataServer rtoDataServer=new RtoDataServer();
        rtoDataServer.setListner((RtoCallBack) context);
        rtoDataServer.rtoServer(regNo,context);
        return null;
    }
}
