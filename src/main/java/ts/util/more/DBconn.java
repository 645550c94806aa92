/*
 * Does the blocking HTTP work for the more-list screen. fetch downloads an image into a Bitmap.
 * Three methods POST to a fixed base path plus a relative address and return the response body as
 * text, or null on I/O failure. SendData writes form parameters first, RecieveData keeps line
 * breaks and RecieveData2 drops them. Connect runs one of these on an AsyncTask through
 * NetworkAsync and waits for its result.
 */
package ts.util.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class DBconn
{
    final String imgfolder = "images/";

    public DBconn()
    {

    }

    /**
     * BufferedHttpEntity reads the whole body into memory before decoding. BitmapFactory returns
     * null when the bytes are not an image. A malformed address makes URI.create throw
     * IllegalArgumentException, which this method does not catch.
     */
    Bitmap fetch(String address) throws MalformedURLException, IOException
    {
        HttpGet httpRequest = new HttpGet(URI.create(address));
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
            InputStream instream = bufHttpEntity.getContent();
            Bitmap bitmap = BitmapFactory.decodeStream(instream);
            return bitmap;
        } finally {
            // Runs whether the download succeeds or throws, so each call releases its own client's
            // connections.
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * param3 selects the request: 1 calls SendData, 2 calls RecieveData, 3 calls RecieveData2, and
     * any other value gives null. get() blocks the calling thread until the task ends. An
     * interrupt or a failure inside the task is printed and gives null. A null param3 throws when
     * NetworkAsync unboxes it.
     */
    String Connect(String URL, StringBuffer Param, Integer param3)
    {
        //Connection Operation
        String ret=null;
        NetworkAsync mis =new NetworkAsync(URL,Param, param3);

        try
        {
            ret =mis.execute().get();
        }
        catch (InterruptedException e)
        {
             e.printStackTrace();
        }
        catch (ExecutionException e)
        {
             e.printStackTrace();
        }
        return ret;
    }

    //  1. SendData
    String SendData(String address, StringBuffer params)
    {
        String ret = null;
        //HttpURLConnection
        HttpURLConnection conn = null;
        URL url;
        try
        {
            //URL설정과 접속
            url = new URL("http://more-list.server.example/game_sweetgarden/more_list/"+address);
            conn = (HttpURLConnection)url.openConnection();
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            //Writer 통해 전달
            OutputStreamWriter outStream = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            PrintWriter writer = new PrintWriter(outStream);
            // The buffer is written as-is, so values must already be form-encoded, such as
            // "market_code=3&locale=KR&language=ko".
            writer.write(params.toString());
            writer.flush();
            //Server(here DB) Response to Reader
            InputStreamReader tmp = new InputStreamReader(conn.getInputStream(),"UTF-8");
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder builder = new StringBuilder();
            String str;
            while ((str = reader.readLine()) != null)
            {
                 // readLine strips line endings and nothing is added back, so "a\nb" is returned
                 // as "ab".
                 builder.append(str);
            }
            ret = builder.toString();
        }
        catch (IOException e)
        {
             // Any I/O failure, including an error status, makes the method return null.
             ret = null;
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        // Logs the text "null" when the request failed.
        Log.v("ret", String.valueOf(ret));
        return ret;
    }

    //  2. RecieveData
    String RecieveData(String address)
    {
        String ret = null;
        //HttpURLConnection
        HttpURLConnection conn = null;
        URL url;
        try
        {
            //URL Setting
            url = new URL("http://more-list.server.example/game_sweetgarden/more_list/"+address);
            conn = (HttpURLConnection)url.openConnection();
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            //Server(here DB) Response to Reader
            InputStreamReader tmp = new InputStreamReader(conn.getInputStream(),"UTF-8");
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder builder = new StringBuilder();
            String str;
            while ((str = reader.readLine()) != null)
            {
                 // Adds "\n" after every line, including the last, so "a\nb" comes back as
                 // "a\nb\n" and CRLF becomes LF.
                 builder.append(str + "\n");
            }
            ret = builder.toString();
        }
        catch (IOException e)
        {
             ret = null;
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        return ret;
    }

    //3. RecieveData2 _ Does not add '\n'
    String RecieveData2(String address)
    {
        String ret = null;
        //HttpURLConnection
        HttpURLConnection conn = null;
        URL url;
        try
        {
            //URL Setting
            url = new URL("http://more-list.server.example/game_sweetgarden/more_list/"+address);
            conn = (HttpURLConnection)url.openConnection();
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            //Server(here DB) Response to Reader
            InputStreamReader tmp = new InputStreamReader(conn.getInputStream(),"UTF-8");
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder builder = new StringBuilder();
            String str;
            while ((str = reader.readLine()) != null)
            {
                builder.append(str);
            }
            ret = builder.toString();
        }
        catch (IOException e)
        {
             ret = null;
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        return ret;
    }
}
