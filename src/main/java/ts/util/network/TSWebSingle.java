/*
 * Sends form-encoded POST requests and pulls text out of the returned markup. Callers queue
 * parameters with AddPostValue, then call getHttpResponse, which starts a worker thread for the
 * request and polls bHttpReponseFinish every 100 ms until that thread finishes, so the call blocks
 * even though the request runs on another thread. The parameters, url, response and result are
 * instance fields shared by the caller and the worker. The wParse overloads are standalone string
 * helpers that return the text between a start and an end tag, or null when an exception occurs.
 */
package ts.util.network;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

import ts.game.global.Global;
import ts.util.TSDelay;
import ts.util.TSLog;

public class TSWebSingle {
	
	URL url;
	private final String TAG = "TSWWebSingle";
	private List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	String result = null;
	HttpResponse response = null;
	/**
	 * True while no request is in flight; volatile so the polling caller sees the worker thread's
	 * final write.
	 */
	volatile boolean bHttpReponseFinish = true;
	
	
	public TSWebSingle(){
		
	}
	
	/**
	 * 
	 * @param target 전체 string.
	 * @param tagName 태그 이름. ex. form → <form>, </form>
	 * @return <tagName>와 </tagName> 사이에 있는 글자.
	 */
	public String wParse(String target, String tagName){
		// Example: target "<a>hi</a>" with tag "a" gives sLen 0+3=3 and eLen 5, so the result is
		// "hi"; a null target or an end index before the start throws, which yields null.
		try{
			String sWord = "<" + tagName + ">";
			String eWord = "</" + tagName + ">";
			
			int sLen = target.indexOf(sWord)+sWord.length();
			int eLen = target.indexOf(eWord);
			
			return target.substring(sLen, eLen);
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * <tagName="값"/> 형식에서 값을 꺼낸다. dump는 사용하지 않는다.
	 */
	public String wParse(String target, String tagName, boolean dump){
		try{
			String sWord = "<" + tagName + "=\""; 
			String eWord = "\"/>"; 																																
			
			int sLen = target.indexOf(sWord)+sWord.length();
			// The closing quote is searched from the value start, so for <id="7"/> with tag id,
			// sLen is 5, eLen is 6 and the result is "7".
			int eLen = target.indexOf(eWord, sLen); 
			
			return target.substring(sLen, eLen);
		}catch(Exception e){
			return null;
		}
	}
	
	
	
	/**
	 * 
	 * @param target 전체 string.
	 * @param tagName 태그 이름. ex. form
	 * @param param 태그 이름 뒤에 붙는 글자. ex. <form param>
	 * @return <tagName param>와 </tagName> 사이에 있는 글자. 시작 태그가 없으면 null.
	 */
	public String wParse(String target, String tagName, String param){
		try{
			String sWord = "<" + tagName + " " + param + ">";
			String eWord = "</" + tagName + ">";

			TSLog.v(TAG, this, "sWord : "+sWord);
			TSLog.v(TAG, this, "eWord : "+eWord);															
			
			int sLen = target.indexOf(sWord)+sWord.length();
			int eLen = target.indexOf(eWord, sLen);
			
			// The difference is -1 exactly when indexOf found no start tag, so that case returns
			// null before any substring is taken.
			if((sLen - sWord.length()) == -1){
				return null;
			}
				
			TSLog.v(TAG, this, "sLen : "+sLen);
			TSLog.v(TAG, this, "eLen : "+eLen);
			TSLog.v(TAG, this, "target.substring(sLen, eLen) : "+target.substring(sLen, eLen));
			
			return target.substring(sLen, eLen);
		}catch(Exception e){
			return null;
		}
	}
	
	/**
	 * 페이지에 입력할 파라미터를 추가한다.
	 */
	public boolean AddPostValue(String key, String value){
		// Pairs accumulate across calls until the next request clears them.
		return nameValuePairs.add(new BasicNameValuePair(key, value));
	}
	
	
	
	/**
	 * 지정한 페이지에 파라미터를 전송하고 결과 페이지를 가져온다.
	 */
	
	public String getHttpResponse(final String location ) throws IOException {
		TSLog.e(TAG, this, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		TSLog.e(TAG,this, "[ TSWebSingle ] 1. < START - Connection > ---> location : " + location);
		TSLog.e(TAG, this, "■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
		
		
		// Waits for a request already started on this instance to finish before the shared fields
		// are reused.
		while(!bHttpReponseFinish){
			TSDelay.Delay("TSWebSingle", 100);
		}
		
		bHttpReponseFinish = false;
		
		
		Global.bNetworkChecking = true;
		
		try {
			// On a malformed location this.url is left unchanged, and the worker posts only if url
			// is non-null.
			this.url = new URL(location);
		} catch (MalformedURLException e) {
			TSLog.e(TAG,this, "[ TSWebSingle ] 2. Error A Occured : ", e);
			Global.bNetworkChecking = false;
		}
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (url != null) {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(location);
					try {
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
						response = httpclient.execute(httppost);

						InputStream is = response.getEntity().getContent();
						BufferedInputStream bis = new BufferedInputStream(is);
						ByteArrayBuffer baf = new ByteArrayBuffer(20);

						int current = 0;
						// The body is copied byte by byte into a buffer that starts at 20 bytes
						// and grows as needed.
						while ((current = bis.read()) != -1) {
							baf.append((byte) current);
						}

						// The bytes are decoded with the platform default charset, and surrounding
						// whitespace is trimmed.
						result = new String(baf.toByteArray());
						result = result.trim(); 

						// Parameters are cleared on both success and failure, so the next request
						// starts with an empty list.
						nameValuePairs.removeAll(nameValuePairs);

					} catch (Exception e) {
						nameValuePairs.removeAll(nameValuePairs);
						e.printStackTrace();
					} finally {
						httpclient.getConnectionManager().shutdown();
					}

				} else {
					TSLog.v(TAG, this, "[ TSWebSingle ] 3. URL IS NULL");
				}
				
				// Set after either branch, which releases the polling loop below.
				bHttpReponseFinish = true;
				
			}
		}).start();
		
		while(!bHttpReponseFinish){
			TSDelay.Delay(this, 100);
		}
		
		TSLog.v(TAG, this, "[ TSWebSingle ] 4. Final result : " + result);
		// result is assigned only after a full read, so a failed request returns whatever value
		// the field already held.
		return result;
	}
	
	
	
}
