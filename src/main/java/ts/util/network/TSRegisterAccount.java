/*
 * Sends account setup and registration requests to the game server and returns what the server
 * replies. The public methods build a form in the shared nameValuePairs list through AddPostValue
 * and then call getHttpResponse. That call posts the form as UTF-8 and empties the list, so the
 * fields must be added before each request. initAccount returns only the reply's result field,
 * while registerAccount returns the whole reply body.
 */
package ts.util.network;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

import ts.game.global.Global;
import ts.util.MD5;
import ts.util.TSLog;
import ts.util.TSMCrypt;

public class TSRegisterAccount {

	private final String TAG = "TSRegisterAccount";

	// SERVER
	private final String ENDDING_POINT_SWEETGARDEN = "http://game-server.example/game_sweetgarden/";

	private final TSMCrypt tsMCrypt;

	/**
	 * Pending form fields, shared by every request on this instance. AddPostValue appends to the
	 * list, and getHttpResponse sends and empties it when the address parses.
	 */
	private List<NameValuePair> nameValuePairs;

	public TSRegisterAccount(final Context context, final String serverIp, final String port) {
		tsMCrypt = new TSMCrypt();
		nameValuePairs = new ArrayList<NameValuePair>();
	}

	/**
	 * INITIALIZE ACCOUNT
	 * 
	 * @return String.
	 */
	public String initAccount() {
		// The result stays "0" when the request throws an IOException.
		String result = "0";

		TSLog.e(TAG, this, "[ TSRegisterAccount ] --- A. initAccount() ---");

		MD5 md5 = new MD5();

		AddPostValue("crypt", "y2");

		AddPostValue("uid", Global.O().getUID_Enc());

		AddPostValue("uidGPGS", Global.O().getUID_GPGS_Enc());

		AddPostValue("chkCode", md5.getHashValue(Global.O().getUID_Non() + "CHK_CODE_SALT"));

		AddPostValue("appID", Global.O().getAppId_Enc());

		AddPostValue("market", Global.O().getMarketName_Enc());

		AddPostValue("osVersion", Global.O().getOSVersionCode_Enc());

		AddPostValue("country", Global.O().getCountyName_Enc());

		AddPostValue("language", Global.O().getLanguageName_Enc());

		try {
			final String responseResult = getHttpResponse(ENDDING_POINT_SWEETGARDEN + "EAMember/EAInit_v2.php");

			final TSWebSingle webSingle = new TSWebSingle();

			result = webSingle.wParse(responseResult, "result");

			TSLog.e(TAG, this, "[ TSRegisterAccount ] --- B. initAccount() --- result  : " + result);

			// A missing result field or the text null becomes "100". Callers therefore get "0" for
			// a network failure, "100" for a reply without a result, and otherwise the server's
			// own value.
			if (result == null || result.equalsIgnoreCase("null"))
				result = "100";
		} catch (final IOException e) {
			TSLog.e(TAG, this, "[ TSRegisterAccount ] --- C. initAccount() ---");

			e.printStackTrace();
		}

		return result;
	}

	/**
	 * REGISTER MEMBER
	 * 
	 * @return String.
	 */
	public String registerAccount() {
		// Sends the same nine fields as initAccount, but to the registration script, and returns
		// the reply body unparsed.
		String result = "0";

		TSLog.v(TAG, this, "[ TSRegisterAccount ] --- registerAccount() ---");

		MD5 md5 = new MD5();

		AddPostValue("crypt", "y2");

		AddPostValue("uid", Global.O().getUID_Enc());

		AddPostValue("uidGPGS", Global.O().getUID_GPGS_Enc());

		AddPostValue("chkCode", md5.getHashValue(Global.O().getUID_Non() + "CHK_CODE_SALT"));

		AddPostValue("appID", Global.O().getAppId_Enc());

		AddPostValue("market", Global.O().getMarketName_Enc());

		AddPostValue("osVersion", Global.O().getOSVersionCode_Enc());

		AddPostValue("country", Global.O().getCountyName_Enc());

		AddPostValue("language", Global.O().getLanguageName_Enc());

		try {
			final String responseResult = getHttpResponse(ENDDING_POINT_SWEETGARDEN + "EAMember/EAMemberReg_v2.php");

			TSLog.v(TAG, this, "AAA - " + responseResult);

			result = responseResult;
		} catch (final IOException e) {
			e.printStackTrace();

			TSLog.v(TAG, this, "BBB - " + result);

			// On an IOException the result is still "0".
			return result;
		}

		TSLog.v(TAG, this, "CCC - " + result);

		return result;
	}

	/**
	 * ADDS A POST PARAMETER FOR THE NEXT REQUEST.
	 * 
	 * @param name
	 *            NAME.
	 * @param value
	 *            VALUE.
	 * @return boolean.
	 */
	public boolean AddPostValue(final String name, final String value) {
		return nameValuePairs.add(new BasicNameValuePair(name, value));
	}

	/**
	 * POSTS THE COLLECTED PARAMETERS TO THE ADDRESS AND CLEARS THEM.
	 * 
	 * @param urlString
	 *            ADDRESS.
	 * @throws IOException
	 *             EXCEPTION.
	 * @return String INSTEAD OF VOID.
	 */
	public String getHttpResponse(final String urlString) throws IOException {

		URL url = null;

		try {
			url = new URL(urlString);
		} catch (final MalformedURLException e) {
			// A malformed address is only logged. The method then returns null without sending
			// anything, and the pending fields are kept.
			TSLog.e(TAG, this, "Error A Occured : ", e);
		}

		String response = null;

		if (url != null) {
			final HttpClient client = new DefaultHttpClient();

			final HttpPost httpPost = new HttpPost(urlString);

			final UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");

			httpPost.setEntity(formEntity);

			// Removing a list from itself empties it. This happens after the entity has encoded
			// the fields and before execute, so the fields are dropped even when the request
			// fails.
			nameValuePairs.removeAll(nameValuePairs);

			try {
				final HttpResponse httpResponse = client.execute(httpPost);

				final HttpEntity httpEntity = httpResponse.getEntity();

				final InputStream is = httpEntity.getContent();

				final BufferedInputStream bis = new BufferedInputStream(is);

				try {
					final ByteArrayBuffer baf = new ByteArrayBuffer(20);

					int current = 0;

					// Reads one byte at a time into a buffer that starts at 20 bytes and grows.
					// The bytes are decoded below with the platform default charset.
					while ((current = bis.read()) != -1)
						baf.append((byte) current);

					response = new String(baf.toByteArray());
				} finally {
					bis.close();
				}
			} finally {
				// Runs even when execute or the read throws, so each call releases the client it
				// created.
				client.getConnectionManager().shutdown();
			}
		} else {
			TSLog.v(TAG, this, "URL IS NULL");
		}

		TSLog.v(TAG, this, response);

		return response;
	}
}
