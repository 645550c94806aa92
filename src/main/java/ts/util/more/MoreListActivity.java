/*
 * Shows a list of other games loaded from a server and opens the chosen one with an ACTION_VIEW
 * intent. onCreate maps Global.MARKET_NAME to a market code, sets the layout, stores itself in a
 * static context and starts ProgressTask. The task shows a progress dialog that cannot be
 * cancelled. It then posts the market, country and language to more_list.php, splits the reply
 * into four-field entries, downloads each icon and fills the ListView through NewsEntryAdapter.
 * The task's phases share data through static fields, so only one load's data is held at a time.
 */
package ts.util.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import spring.sweetgarden.R;

import ts.game.global.Global;

public class MoreListActivity extends AppCompatActivity
{

    public static final int T_STORE     = 1;
    public static final int OLLEH       = 2;
    public static final int GOOGLE_PLAY = 3;
    /**
     * Kept when MARKET_NAME matches no case below.
     */
    int market_code = GOOGLE_PLAY;

    static ProgressDialog mProg;
    DBconn conn = new DBconn();
    static ListType[] listItems;
    static String[] moreList;

    static int count;
    static int entryCount;
    static Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Two codes map to T_STORE and one to OLLEH; every other code leaves GOOGLE_PLAY.
        switch (Global.MARKET_NAME)
        {
            case 80991010:
                market_code = MoreListActivity.T_STORE;
                break;
            case 80991011:
                market_code = MoreListActivity.T_STORE;
                break;
            case 80991020:
                market_code = MoreListActivity.OLLEH;
                break;
            case 80991030:
                market_code = MoreListActivity.GOOGLE_PLAY;
                break;
        }

        setContentView(R.layout.more_list_layout);
        // ProgressTask reads this static context, so it must be set before execute().
        MoreListActivity.mContext = this;
        new ProgressTask().execute();
    }

    class ProgressTask extends AsyncTask<Integer, Integer, Integer>
    {
        final int LOAD_COMPLETE = 1;

        ProgressTask()
        {
        }

        @Override
        protected void onPreExecute()
        {
            mProg = new ProgressDialog(mContext);
            mProg.setMessage(mContext.getResources().getString(R.string.please_wating));
            mProg.setCancelable(false);
            mProg.show();
            // Back dismisses the dialog and finishes the activity; returning false lets other
            // handlers still see the key.
            mProg.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        arg0.dismiss();
                        finish();
                    }
                    return false;
                }
            });

            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params)
        {
            Locale locale = mContext.getResources().getConfiguration().locale;
            String country = locale.getCountry();
            String lanuage = locale.getLanguage();


            StringBuffer buffer = new StringBuffer();
            // Builds a form body such as "market_code=3&locale=KR&language=ko".
            buffer.append("market_code").append("=").append(market_code).append("&").
                    append("locale").append("=").append(country).append("&").
                    append("language").append("=").append(lanuage);
            String response = conn.SendData("more_list.php", buffer);
            // Fields in the reply are separated by '%'. A failed request gives an empty array and
            // zero entries.
            moreList = (response != null) ? response.split("%") : new String[0];

            // Integer division drops leftover fields; for example, 9 fields make 2 entries, and
            // the ninth field is ignored.
            entryCount = (moreList.length / 4);
            count = 0;
            listItems = new ListType[entryCount];
            for (int i = 0; i < entryCount; i++)
            {
                listItems[i] = new ListType();
                // Each entry reads four fields in order (icon name, title, subtitle, link), and
                // the shared count steps through them.
                listItems[i].iconName = moreList[count++];
                listItems[i].gametitle = moreList[count++];
                listItems[i].subtitle = moreList[count++];

                // The icon address is the server's images folder plus the icon name plus ".png".
                listItems[i].iconAddr = "http://more-list.server.example/game_sweetgarden/more_list/images/"+listItems[i].iconName + ".png";
                // The last field is later passed to Uri.parse on click, so it must be a full URI.
                listItems[i].packageName = moreList[count++];
            }
            for (int i = 0; i < entryCount; i++)
            {
                try
                {
                    // A failed download leaves bitmap null, and the adapter then shows no image
                    // for that row.
                    listItems[i].bitmap = conn.fetch(listItems[i].iconAddr);
                } catch (MalformedURLException e)
                {
                    e.printStackTrace();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // Views can't be touched from doInBackground, so this triggers onProgressUpdate on the
            // UI thread to build the list.
            publishProgress();
            // Always returns LOAD_COMPLETE, so onPostExecute always dismisses the dialog.
            return Integer.valueOf(1);
        }

        @Override
        protected void onProgressUpdate(Integer... progress)
        {
            NewsEntryAdapter adapter = new NewsEntryAdapter(mContext, R.layout.more_list_item);
            ListView newsList = (ListView) findViewById(R.id.more_list_view);
            newsList.setAdapter(adapter);
            for (NewsEntry entry : getNewsEntries())
            {
                adapter.add(entry);
            }

            newsList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    Intent iGo = new Intent(Intent.ACTION_VIEW);
                    TextView textview = (TextView) view.findViewById(R.id.news_entry_title);
                    // The title view's tag holds the package name, which NewsEntryAdapter.getView
                    // stores there.
                    String values = textview.getTag().toString();

                    // All three branches set the same data; any other market_code leaves the
                    // intent without a URI.
                    switch (market_code)
                    {
                        case T_STORE:
                            iGo.setData(Uri.parse(values));
                            break;
                        case OLLEH:
                            iGo.setData(Uri.parse(values));
                            break;
                        case GOOGLE_PLAY:
                            iGo.setData(Uri.parse(values));
                            break;
                    }
                    startActivity(iGo);
                }
            });
        }

        @Override
        protected void onPostExecute(Integer result)
        {
            if (result.intValue() == LOAD_COMPLETE)
            {
                mProg.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Copies the static listItems into NewsEntry objects. The post date is derived from the loop
     * index, and the adapter never shows it.
     */
    private List<NewsEntry> getNewsEntries()
    {
        List<NewsEntry> entries = new ArrayList<NewsEntry>();
        for (int i = 0; i < entryCount; i++)
        {
            entries.add(new NewsEntry(listItems[i].gametitle, listItems[i].subtitle,
                    new GregorianCalendar(2011, GregorianCalendar.DECEMBER, i).getTime(), listItems[i].iconAddr,
                    listItems[i].packageName, listItems[i].bitmap));
        }
        return entries;
    }
}
