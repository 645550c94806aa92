/*
 * Shows an event page that fetches a ticket count and a winner list from a game server and places
 * them over a background laid out for an 800 by 480 design. onCreate builds the views, scales
 * their positions with dw and dh, and then starts ProgressTask. The task blocks the screen with a
 * dialog, posts the user's identifiers and a checksum, parses the reply and fills the views. The
 * mail button starts hidden and becomes visible only if the saved user name, in single quotes,
 * appears in the winner text.
 */
package spring.sweetgarden.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;

import ts.game.global.Global;
import ts.util.MD5;
import ts.util.TSLog;
import ts.util.network.TSWebSingle;

public class EventActivity extends AppCompatActivity {
	Context mContext;
	ProgressDialog mProg;
	
	Button erButton;
	ScrollView scrollView;
	TextView winnerText;
	Button mailButton;

	/**
	 * These are the screen-to-design ratios set in onCreate, and GlobalX and GlobalY multiply by
	 * them.
	 */
	float dw;
	float dh;

	// tag
	public final  String TAG = "EventActivity";

	public float GlobalX(float fx) {
		return (fx * dw);
	}

	public float GlobalY(float fy) {
		return (fy * dh);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// These are set before any Global or DataManager call below, including the calls made in
		// ProgressTask.
		Global.O().setContext(this);
		DataManager.O().setContext(this);

		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;

		dw = (float) width;
		dh = (float) height;
		// On a 1600 by 960 screen both ratios are 2, so the margin (415, 20) lands at (830, 40)
		// pixels and text size 15 becomes 30.
		dw = dw / 800.0F;
		dh = dh / 480.0F;

		FrameLayout base_layout = new FrameLayout(this);
		base_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		base_layout.setBackgroundResource(R.drawable.sweetgarden_event_page);

		erButton = new Button(this);
		FrameLayout.LayoutParams erParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		erParams.setMargins((int)GlobalX(415), (int)GlobalY(20), 0, 0);
		erButton.setLayoutParams(erParams);
		erButton.setTextSize(GlobalY(15));
		erButton.setTextColor(Color.BLACK);
		erButton.setBackgroundResource(R.drawable.button_green_toast);
		erButton.setText("추천 받은 티켓 수 : ");

		scrollView = new ScrollView(this);
		FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams((int)GlobalX(385), (int)GlobalY(240));
		scrollParams.setMargins((int)GlobalX(415), (int)GlobalY(130), 0, 0);
		scrollView.setLayoutParams(scrollParams);
		winnerText = new TextView(this);
		winnerText.setTextSize(GlobalY(15));
		winnerText.setTextColor(Color.BLACK);
		winnerText.setText("");
		scrollView.addView(winnerText);
		
		
		mailButton = new Button(this);
		FrameLayout.LayoutParams mailParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mailParams.setMargins((int)GlobalX(540), (int)GlobalY(415), 0, 0);
		mailButton.setLayoutParams(mailParams);
		mailButton.setTextSize(GlobalY(15));
		mailButton.setTextColor(Color.BLACK);
		mailButton.setBackgroundResource(R.drawable.button_green_toast);
		mailButton.setText("당첨자 인증메일 보내기");
		mailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("mailto:contact@mail.example");
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra(Intent.EXTRA_SUBJECT, "[이벤트 당첨자]인증메일");
				// The body carries the user name and the device ANDROID_ID as the key, and leaves
				// the other fields for the user to fill in.
				it.putExtra(Intent.EXTRA_TEXT, "당첨자 응모 메일\n"
						+ "(아무것도 지우지 마시고, 내용만 채워주세요)\n"
						+ "\n"
						+ "Nick name : " + Global.O().getUserName()
						+ "\n성명 : "
						+ "\n전화번호 : "
						+ "\n주소 : "
						+ "\n인증키 : "
						+ Settings.Secure.getString(getContentResolver(),
								Settings.Secure.ANDROID_ID));
				startActivity(it);
			}
		});
		
		base_layout.addView(erButton);
		base_layout.addView(scrollView);
		base_layout.addView(mailButton);
		// INVISIBLE keeps the button's layout slot, and ProgressTask may reveal it later.
		mailButton.setVisibility(View.INVISIBLE);
		setContentView(base_layout);
		
		// 네트워크에 접속해서 정보를 가져오기.
		new ProgressTask().execute();
	}
	/**
	 * Only doInBackground runs on the background thread. strWinner and strEr carry its results to
	 * the UI-thread callbacks, and they stay empty if the request throws IOException.
	 */
	class ProgressTask extends AsyncTask<Integer,Integer,Integer>
	{
		String strWinner = "";
		String strEr = "";
		TSWebSingle webSingle;
		@Override
		protected void onPreExecute() {
			mProg = new ProgressDialog(mContext);
			mProg.setMessage(mContext.getResources().getString(R.string.please_wating));
			mProg.setCancelable(false);
			mProg.show();
			// The dialog is non-cancelable, so this listener is the only way out, and Back closes
			// both the dialog and the whole activity.
			mProg.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						dialog.dismiss();
						finish();
					}
					// Returning false leaves the key event unconsumed.
					return false;
				}
			});
			
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(Integer... param) {
			// 서버에 접속해서... 당첨자 명단을 가져와야 한다.
			 webSingle = new TSWebSingle();
			 webSingle.AddPostValue("crypt", "y");
			 String strAuthKey = Global.O().getUID_Enc();
			 String strAuthKey_GPGS = Global.O().getUID_GPGS_Enc();
			 
			 webSingle.AddPostValue("uid", strAuthKey);
			 webSingle.AddPostValue("uidGPGS", strAuthKey_GPGS);

			 // CheckSum 추가
			 MD5 md5 = new MD5();
			 // The checksum hashes the plain UID with a fixed salt, while the uid fields send
			 // encrypted forms.
			 webSingle.AddPostValue("chkCode", md5.getHashValue(Global.O().getUID_Non() + "YOUR_CHECKSUM_SALT" ));
			 
			try {
				String strUrl = "http://game-server.example/game_sweetgarden/eventWinner_v2.php";
				String strResult = webSingle.getHttpResponse(strUrl);
				
				strWinner = webSingle.wParse(strResult, "winner");
				strEr = webSingle.wParse(strResult, "er");
			} catch (IOException e) {
				e.printStackTrace();
			}

			// No values are passed because onProgressUpdate reads the fields. The update is queued
			// before the completion callback, so it runs before onPostExecute dismisses the
			// dialog.
			publishProgress();
			return 0;
		}
		
		@Override
		protected void onProgressUpdate(Integer... reusult) {
			erButton.setText("추천 받은 티켓 수 : "
					+ strEr);
			winnerText.setText(strWinner);
			
			String strName = DataManager.O().loadUserName();
			// The quotes demand an exact quoted match, so 'Player1' matches only where the winner
			// text writes it with quotes, and Player1 alone does not count.
			strName = "'" + strName + "'";
			TSLog.v(TAG, this, "name : "+strName);
			
			if(strWinner != null)
			{
				if(strWinner.contains(strName))
				{
					// 메일 폼 보내는 버튼 활성화
					mailButton.setVisibility(View.VISIBLE);
				}
			}
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			mProg.dismiss();
			super.onPostExecute(result);
		}
		
	}
	@Override
	protected void onPause() {
		// Any pause closes this page, including the pause caused by startActivity for the mail
		// app.
		finish();
		super.onPause();
	}
}
