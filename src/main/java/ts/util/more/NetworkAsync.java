/*
 * Runs one DBconn request on an AsyncTask worker, chosen by the sw code given at construction: 1
 * posts values through SendData, 2 calls RecieveData, 3 calls RecieveData2, and any other code
 * returns null. DBconn.Connect collects the result with get(). The execute arguments are ignored.
 */
package ts.util.more;

import android.os.AsyncTask;

public class NetworkAsync extends AsyncTask<String,Void,String>{
    DBconn db=null;
    private String url=null;
    private StringBuffer values=null;
    private int sw=0;
    public NetworkAsync(String url,StringBuffer values, Integer sw)
    {
        this.db = new  DBconn();
        this.url = url;
        this.values = values;
        // Unboxing a null sw throws here, before the task can run.
        this.sw = sw;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params)
    {
        String result=null;
        switch(this.sw)
        {
            case 1:
                result=db.SendData(this.url,this.values);
            break;
            case 2:
                result=db.RecieveData(this.url);
            break;
            case 3:
                result=db.RecieveData2(this.url);
            break;
        }

        return result;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {

    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String value)
    {
        super.onPostExecute(value);
    }
}
