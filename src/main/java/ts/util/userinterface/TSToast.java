/*
 * Shows toasts built on one shared static TextView and cancels any toast still on screen before
 * showing a new one. Every overload ends in one of two full show methods, one for a string and one
 * for a resource id, and these differ in styling and in how they set the static bGetSeed flag.
 * While bGetSeed is false, a tap on the toast vibrates the device, grants seeds through
 * DataManager, swaps the text for a reward message and plays a sound, then sets the flag so that
 * later taps do nothing.
 */
package ts.util.userinterface;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;

import ts.game.media.MediaManager;
import ts.util.TSRandom;

public class TSToast {
	private static Toast ts_2;
	private static TextView textView;
	/**
	 * The background resource last applied to textView; it starts at 0, so the first nonzero image
	 * is always applied.
	 */
	private static int preImage;

	/**
	 * False only while a tap may still claim a reward; the click that claims it sets it back to
	 * true.
	 */
	public static boolean bGetSeed;
	
	
	/**
	 * 토스트를 화면에 표시한다.
	 */
	public static void show(Context ctx, String resId) {
		show(-1, ctx, R.drawable.sweet_garden_speech_bubble , resId, Toast.LENGTH_LONG, false);
	}
	public static void show(Context ctx, String resId, boolean bGetSeed) {
		show(-1, ctx, R.drawable.sweet_garden_speech_bubble , resId, Toast.LENGTH_LONG, bGetSeed);
	}


	/**
	 * 토스트를 화면에 표시한다.
	 */
	public static void show(int gravity, Context ctx, String resId) {
		show(gravity, ctx, R.drawable.sweet_garden_speech_bubble , resId, Toast.LENGTH_LONG, false);
	}

	/**
	 * 토스트를 화면에 표시한다.
	 * @param extraImage 배경 이미지
	 */
	public static void show(Context ctx, int extraImage, String resId) {
		show(-1, ctx, extraImage, resId, Toast.LENGTH_LONG, false);
	}

	/**
	 * 토스트를 화면에 표시한다.
	 * @param extraImage 배경 이미지
	 */
	public static void show(int gravity, Context ctx, int extraImage, String resId) {
		show(gravity, ctx, extraImage, resId, Toast.LENGTH_LONG, false);
	}


	/**
	 * 토스트를 화면에 표시한다. 항상 Toast.LENGTH_LONG으로 표시하며, 씨앗 받기는 꺼진다.
	 * @param extraImage 배경 이미지
	 * @param resId 표시할 문자열
	 */
	public static void show(final int gravity, final Context ctx, int extraImage, String resId, int duration, boolean bGetSeed){
		// Setting the flag to true here makes taps on string toasts do nothing, whatever bGetSeed
		// argument is passed.
		TSToast.bGetSeed = true;

		// Cancel a toast that is already showing.
		if (ts_2 != null) {
			ts_2.cancel();
			ts_2 = null;
		}

		// The view is built once, so the styling and the listener come from
		// whichever overload first creates it.
		if (textView == null) {
			// The click handler reads its context from the view, which is the application context
			// given here.
			textView = new TextView(ctx.getApplicationContext());

			textView.setTextColor(Color.WHITE);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			textView.setShadowLayer(5, 3, 3, Color.BLACK);
			textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

			textView.setClickable(true);
			textView.setSoundEffectsEnabled(false);
			textView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Context ctx = v.getContext();
					if(!TSToast.bGetSeed) {
						TSToast.bGetSeed = true;
						MediaManager.O().setContext(ctx);
						MediaManager.O().doVibrationJust(100);
						DataManager.O().setContext(ctx);

						StringBuilder sb = new StringBuilder();
						// When TSRandom.O().nextInt(100) returns 1, the reward is one gold seed;
						// otherwise it is ten silver seeds. The count is put in front of the
						// localized message.
						if(TSRandom.O().nextInt(100) == 1){
							DataManager.O().addUserGold(1);
							textView.setText(sb.append("1").append(ctx.getResources().getString(R.string.toast_message_got_gold_seed)).toString());
						}else {
							DataManager.O().addUserSilver(10);
							textView.setText(sb.append("10").append(ctx.getResources().getString(R.string.toast_message_got_silver_seed)).toString());
						}

						// Each tap creates its own player, which the completion listener releases
						// after the sound has played once.
						MediaPlayer mp = MediaPlayer.create(ctx, R.raw.toast_effect2);
						mp.setLooping(false);
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
							@Override
							public void onCompletion(MediaPlayer m) {
								m.release();
							}
						});
						mp.start();
					}
				}
			});
		}

		// Skips setBackgroundResource when the same image is requested again.
		if (preImage != extraImage) {
			preImage = extraImage;
			textView.setBackgroundResource(extraImage);
		}

		textView.setText(resId);

		// An empty toast is created, and its view is replaced with the shared TextView.
		ts_2 = Toast.makeText(ctx, "", Toast.LENGTH_LONG);
		ts_2.setView(textView);
		// -1 is the sentinel that keeps the toast's default placement.
		if (gravity != -1) {
			ts_2.setGravity(gravity, 0, 0);
		}
		ts_2.show();
	}
	

	/**
	 * 토스트를 화면에 표시한다.
	 */
	public static void show(Context ctx, int resId) {
		show(-1, ctx, R.drawable.sweet_garden_speech_bubble , resId, Toast.LENGTH_LONG, false);
	}
	public static void show(Context ctx, int resId, boolean bGetSeed) {
		show(-1, ctx, R.drawable.sweet_garden_speech_bubble , resId, Toast.LENGTH_LONG, bGetSeed);
	}


	/**
	 * 토스트를 화면에 표시한다.
	 * @param extraImage 배경 이미지
	 */
	public static void show(Context ctx, int extraImage, int resId) {
		show(-1, ctx, extraImage, resId, Toast.LENGTH_LONG, false);
	}

	/**
	 * 토스트를 화면에 표시한다. 항상 Toast.LENGTH_LONG으로 표시한다.
	 * @param extraImage 배경 이미지
	 * @param resId ex) R.string.XXX_YYY_ZZZ
	 */
	public static void show(final int gravity, final Context ctx, int extraImage, int resId, int duration, boolean bGetSeed){

		// Requesting a seed arms one reward: the flag stays false until a tap claims it or another
		// show call resets it.
		if (bGetSeed) {
			TSToast.bGetSeed = false;
		} else {
			TSToast.bGetSeed = true;
		}

		if (ts_2 != null) {
			ts_2.cancel();
			ts_2 = null;
		}

		// This branch sets only color and size; bold, shadow and centering appear only if the
		// string overload created the view first.
		if (textView == null) {
			textView = new TextView(ctx.getApplicationContext());

			textView.setTextColor(Color.WHITE);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

			textView.setClickable(true);
			textView.setSoundEffectsEnabled(false);
			textView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Context ctx = v.getContext();
					if(!TSToast.bGetSeed) {
						TSToast.bGetSeed = true;
						MediaManager.O().setContext(ctx);
						MediaManager.O().doVibrationJust(100);
						DataManager.O().setContext(ctx);

						StringBuilder sb = new StringBuilder();
						if(TSRandom.O().nextInt(100) == 1){
							DataManager.O().addUserGold(1);
							textView.setText(sb.append("1").append(ctx.getResources().getString(R.string.toast_message_got_gold_seed)).toString());
						}else {
							DataManager.O().addUserSilver(10);
							textView.setText(sb.append("10").append(ctx.getResources().getString(R.string.toast_message_got_silver_seed)).toString());
						}

						MediaPlayer mp = MediaPlayer.create(ctx, R.raw.toast_effect2);
						mp.setLooping(false);
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
							@Override
							public void onCompletion(MediaPlayer m) {
								m.release();
							}
						});
						mp.start();
					}
				}
			});
		}

		if (preImage != extraImage) {
			preImage = extraImage;
			textView.setBackgroundResource(extraImage);
		}

		// setText(int) resolves the id through the resources of the view's application context.
		textView.setText(resId);

		ts_2 = Toast.makeText(ctx, "", Toast.LENGTH_LONG);
		ts_2.setView(textView);
		if (gravity != -1) {
			ts_2.setGravity(gravity, 0, 0);
		}
		ts_2.show();
	}
	
	
}
