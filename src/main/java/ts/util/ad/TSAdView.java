/*
 * Manages a single banner ad slot built on the Google Mobile Ads SDK. makeAdView decides whether
 * the plain banner or the smart banner is enabled, with smart taking precedence, and returns an
 * empty frame to host it. For Korean locales it can also start firstActivity, which fetches timing
 * and priority values over HTTP into static fields. genThread runs a background loop that posts
 * messages to adHandler to create and load the AdView, polls the flags set by the ad listener, and
 * then keeps a loaded ad for delayAdMob steps before starting another pass. onResume and onPause
 * start and stop that loop, and onDestroy releases the AdView.
 */
package ts.util.ad;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

import ts.util.TSDelay;
import ts.util.TSLog;
import ts.util.network.TSWebSingle;

public class TSAdView {
    /**
     * Worker thread running the ad loop; genThread replaces it and onPause interrupts it and sets
     * it to null.
     */
    public Thread adManagerThread;
    public FrameLayout adView;
    AppCompatActivity ownerActivity;

    /**
     * Number of TSDelay steps a loaded ad is kept before the next pass; when it comes from the
     * server, a value above zero also enables the plain banner.
     */
    public static int delayAdMob = 100;
    /**
     * Steps already spent in the keep-ad wait; resetDelayCnt sets it back to zero at the end of
     * each pass.
     */
    public static int delayAdMobCnt = 0;
    /**
     * Maximum number of polling steps spent waiting for a load or a failure before the loop moves
     * on.
     */
    public static int delayMaxWait = 50;
    static int delayMaxWaitCnt = 0;

    /**
     * True while a loop pass runs; the priority shortcut skips the line that clears it.
     */
    public static boolean bThreadDoing = false;
    public static boolean bPriorityBase = false;

    public static boolean bAvailable_AdMob = false;
    public static boolean bAvailable_AdMobSmart = false;

    /**
     * Set only after every server value has parsed, so a failed fetch leaves it false and
     * makeAdView keeps applying the caller's flags.
     */
    public static boolean bFirstSetting = false;

    final String TAG = "TSAdView";
    String admobID = "YOUR_ADMOB_ID";

    /**
     * Set by either listener's onAdLoaded and cleared only by resetGotAd, so once true it ends
     * every later polling wait at once.
     */
    public boolean Admob_Got = false;
    public boolean Admob_Failed = false;
    public boolean AdmobSmart_Failed = false;

    /**
     * Starts at 10, which matches neither VISIBLE_ constant, until the keep-ad wait assigns
     * VISIBLE_ADMOB.
     */
    public int iWatingAd = 10;
    boolean bExit = false;

    boolean bPriorityBaseAdpost = false, bPriorityBaseAdam = false, bPriorityBaseCauly = false, bPriorityBaseAdmob = false;

    private AdView adView_AdMob_Banner;

    /**
     * Needed before a fresh load can be detected, because the loop itself never clears Admob_Got.
     */
    public void resetGotAd() {
        Admob_Got = false;
        Admob_Failed = false;
    }

    public boolean isGotAd() {
        if (Admob_Got) return true;
        return false;
    }

    // Loads the ad settings from the server in the background.
    public void firstActivity() {
        // The HTTP call runs off the calling thread; results land in shared fields with no signal
        // other than bFirstSetting.
        new Thread(new Runnable(){
            @Override
            public void run() {
                TSWebSingle TSWebSingle = new TSWebSingle();
                try {
                    String strCall = "http://adsettings.example/game_sweetgarden/adSetting_Sweetgarden.php";
                    String strRet = TSWebSingle.getHttpResponse(strCall);
                    // Integer.parseInt throws on any non-numeric value, which jumps to the catch
                    // and skips every later setting.
                    delayMaxWait = Integer.parseInt(TSWebSingle.wParse(strRet, "maxWait"));

                    if (Integer.parseInt(TSWebSingle.wParse(strRet, "priorityBase")) == 1) {
                        bPriorityBase = true;
                    } else {
                        bPriorityBase = false;
                    }

                    // These four flags are only ever set to true here, so a later fetch returning
                    // 0 leaves an earlier true in place.
                    if (Integer.parseInt(TSWebSingle.wParse(strRet, "priorityBaseAdpost")) == 1) {
                        bPriorityBaseAdpost = true;
                    }

                    if (Integer.parseInt(TSWebSingle.wParse(strRet, "priorityBaseAdam")) == 1) {
                        bPriorityBaseAdam = true;
                    }

                    if (Integer.parseInt(TSWebSingle.wParse(strRet, "priorityBaseCauly")) == 1) {
                        bPriorityBaseCauly = true;
                    }

                    if (Integer.parseInt(TSWebSingle.wParse(strRet, "priorityBaseAdmob")) == 1) {
                        bPriorityBaseAdmob = true;
                    }

                    TSLog.i("TSAdView", this, "bPriorityBaseAdpost : " + bPriorityBaseAdpost);
                    TSLog.i("TSAdView", this, "bPriorityBaseAdam : " + bPriorityBaseAdam);
                    TSLog.i("TSAdView", this, "bPriorityBaseCauly : " + bPriorityBaseCauly);
                    TSLog.i("TSAdView", this, "bPriorityBaseAdmob : " + bPriorityBaseAdmob);

                    delayAdMob = Integer.parseInt(TSWebSingle.wParse(strRet, "admobTime"));

                    // Example: admobTime 100 and admobSmartTime 0 enable the plain banner only,
                    // kept for 100 steps per pass.
                    if (delayAdMob > 0) {
                        bAvailable_AdMob = true;
                    } else {
                        bAvailable_AdMob = false;
                    }

                    int delayAdMobSmart = Integer.parseInt(TSWebSingle.wParse(strRet, "admobSmartTime"));

                    // A positive smart time turns the plain banner off, so at most one of the two
                    // kinds is enabled after a complete fetch.
                    if (delayAdMobSmart > 0) {
                        bAvailable_AdMobSmart = true;
                        bAvailable_AdMob = false;
                    } else {
                        bAvailable_AdMobSmart = false;
                    }

                    int modelProblem = 0 ;

                    // On this model the server value can switch off priority mode; on other models
                    // modelProblem stays 0.
                    if (Build.MODEL.equalsIgnoreCase("Galaxy Nexus")) {
                        modelProblem = Integer.parseInt(TSWebSingle.wParse(strRet, "modelProblem"));

                        if (modelProblem == 1) {
                            bPriorityBase = false;
                        }
                    }

                    bFirstSetting = true;

                    TSLog.i("TSAdView", this, "delayMaxWait : " + delayMaxWait);
                    TSLog.i("TSAdView", this, "delayAdMob : " + delayAdMob);
                    TSLog.i("TSAdView", this, "delayAdMobSmart : " + delayAdMobSmart);
                    TSLog.i("TSAdView", this, "modelProblem : " + modelProblem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();
    }

    /**
     * Applies the caller's ad-kind flags, possibly starts the settings fetch, and returns a new
     * empty host frame; the AdView is added later by adHandler.
     */
    public FrameLayout makeAdView(boolean bFirstCall, AppCompatActivity ownerActivity, boolean bAvailable_AdMob, boolean bAvailable_AdMobSmart) {
        Locale systemLocale = ownerActivity.getResources().getConfiguration().locale;
        String strCountry = systemLocale.getCountry();
        String strLang = systemLocale.getLanguage();

        // Korean users get the server-driven settings; others use the given flags directly.
        if (strCountry.equalsIgnoreCase("KR") || strLang.equalsIgnoreCase("ko")) {
            if (!bFirstSetting) {
                // The names resolve to the static fields, so this write changes the setting for
                // every instance, not only this one.
                this.bAvailable_AdMob = bAvailable_AdMob;
                this.bAvailable_AdMobSmart = bAvailable_AdMobSmart;

                if (bAvailable_AdMobSmart) {
                    this.bAvailable_AdMob = false;
                }

                if (Build.MODEL.equalsIgnoreCase("Galaxy Nexus")) {
                    bPriorityBase = false;
                }
            }

            // Only the first call resets the static counters and starts the fetch, so the caller's
            // flags stay in effect until the fetch completes.
            if (bFirstCall) {
                delayMaxWaitCnt = 0;
                delayAdMobCnt = 0;
                firstActivity();
            }
        } else {
            this.bAvailable_AdMob = bAvailable_AdMob;
            this.bAvailable_AdMobSmart = bAvailable_AdMobSmart;

            if (bAvailable_AdMobSmart) {
                this.bAvailable_AdMob = false;
            }
        }

        this.ownerActivity = ownerActivity;

        // A fresh frame on each call, so a frame returned earlier no longer receives ads.
        adView = new TSAdFrameLayout(this.ownerActivity);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The old banner is destroyed and the reference cleared so that the next VISIBLE_ message
        // builds a new one inside the new frame.
        if (adView_AdMob_Banner != null) {
            adView_AdMob_Banner.destroy();
        }
        adView_AdMob_Banner = null;

        return adView;
    }

    /**
     * Host frame that logs focus, hover and visibility events and records touch state in the outer
     * fields without consuming any events.
     */
    public class TSAdFrameLayout extends FrameLayout {
        public TSAdFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
            TSLog.v("TSAdView", this, "gainFocus" + gainFocus + " direction : " + direction);
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }

        @Override
        public boolean onInterceptHoverEvent(MotionEvent event) {
            TSLog.v("TSAdView", this, "event" + event);
            return super.onInterceptHoverEvent(event);
        }

        @Override
        public void onScreenStateChanged(int screenState) {
            TSLog.v("TSAdView", this, "screenState" + screenState);
            super.onScreenStateChanged(screenState);
        }

        @Override
        public void onHoverChanged(boolean hovered) {
            TSLog.v("TSAdView", this, "onHoverChanged" + hovered);
            super.onHoverChanged(hovered);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            TSLog.v("TSAdView", this, "hasWindowFocus : " + hasWindowFocus);
            // A later ACTION_DOWN inside the frame sets this back to true.
            bWindowFocus = hasWindowFocus;
            super.onWindowFocusChanged(hasWindowFocus);
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            TSLog.v("TSAdView", this, "visibility : " + visibility);

            // True only after a down and an up both landed inside the frame, followed by loss of
            // window focus and the window becoming GONE.
            if (bTouchDownIntercept && bTouchUpIntercept && !bWindowFocus && visibility == View.GONE) {
                if (iWatingAd == VISIBLE_ADMOB) {

                } else if (iWatingAd == VISIBLE_ADMOBSMART) {

                }
            }

            super.onWindowVisibilityChanged(visibility);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Bounds are checked in the frame's own coordinates, from 0 to its width and
                // height.
                if (ev.getX() >= 0 && ev.getX() <= this.getWidth() && ev.getY() >= 0 && ev.getY() <= this.getHeight()) {
                    TSLog.v("TSAdView", this, "onInterceptTouchEvent >>> Touch in area - DOWN");
                    bTouchDownIntercept = true;
                    bTouchUpIntercept = false;
                    bWindowFocus = true;
                }

            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (ev.getX() < 0 && ev.getX() > this.getWidth() && ev.getY() < 0 && ev.getY() > this.getHeight()) {
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (ev.getX() >= 0 && ev.getX() <= this.getWidth() && ev.getY() >= 0 && ev.getY() <= this.getHeight()) {
                    TSLog.v("TSAdView", this, "onInterceptTouchEvent >>> Touch in area - UP");
                    // An up counts only when it follows a recorded down.
                    if (bTouchDownIntercept) {
                        bTouchUpIntercept = true;
                    }
                }
            }

            // Returns the superclass result, so touches still reach the AdView inside.
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Touch and focus state written by TSAdFrameLayout callbacks and read in
     * onWindowVisibilityChanged.
     */
    boolean bTouchDownIntercept = false;
    boolean bTouchUpIntercept = false;
    boolean bWindowFocus = true;

    /**
     * Starts the ad loop, first interrupting any running worker so that only one loop drives the
     * shared flags.
     */
    public void genThread() {
        if (adManagerThread != null) {
            adManagerThread.interrupt();
            adManagerThread = null;
        }

        adManagerThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (!bExit && !Thread.currentThread().isInterrupted()) {
                    bThreadDoing = true;
                    TSLog.i("TSAdView", this, "RUN adManagerThread");

                    // Plain phase: ask the UI handler to show and load, poll up to delayMaxWait
                    // steps, then keep a loaded ad. Example: delayMaxWait 50 allows at most 50
                    // polling steps.
                    if (bAvailable_AdMob) {
                        delayMaxWaitCnt = 0;
                        adHandler.sendEmptyMessage(VISIBLE_ADMOB);
                        while (!Admob_Got && !Admob_Failed && delayMaxWaitCnt < delayMaxWait) {
                            delayMaxWaitCnt++;
                            TSDelay.Delay("GETTING ADMOB", 100);
                        }

                        if (Admob_Got) {
                            adHandler.sendEmptyMessage(GOT_ADMOB);
                        }

                        // Cleared so a failure from this phase does not end the next phase's
                        // polling wait immediately.
                        Admob_Failed = false;

                        // delayAdMobCnt counts across both phases, so if the smart phase also
                        // runs, it only waits for whatever steps are left.
                        while (Admob_Got && !bExit && delayAdMobCnt < delayAdMob) {
                            delayAdMobCnt++;
                            TSDelay.Delay("WAITING ADMOB", 100);
                            iWatingAd = VISIBLE_ADMOB;
                        }
                    }

                    // The exit and interrupt checks between phases keep a pause from triggering
                    // another load; bExit is set so the outer condition agrees.
                    if (bExit || Thread.currentThread().isInterrupted()) {
                        bExit = true;
                        break;
                    }

                    // Smart phase, with the same wait and keep steps as the plain phase.
                    if (bAvailable_AdMobSmart) {
                        delayMaxWaitCnt = 0;
                        adHandler.sendEmptyMessage(VISIBLE_ADMOBSMART);
                        while (!Admob_Got && !Admob_Failed && delayMaxWaitCnt < delayMaxWait) {
                            delayMaxWaitCnt++;
                            TSDelay.Delay("GETTING ADMOB SMART", 100);
                        }

                        if (Admob_Got) {
                            adHandler.sendEmptyMessage(GOT_ADMOBSMART);
                        }

                        Admob_Failed = false;

                        while (Admob_Got && !bExit && delayAdMobCnt < delayAdMob) {
                            delayAdMobCnt++;
                            TSDelay.Delay("WAITING ADMOB SMART", 100);
                            iWatingAd = VISIBLE_ADMOB;
                        }
                    }

                    if (bExit || Thread.currentThread().isInterrupted()) {
                        bExit = true;
                        break;
                    }

                    // In priority mode, with priorityBaseAdpost off, a loaded ad restarts the pass
                    // directly, skipping the clearing of bThreadDoing.
                    if (bPriorityBase && !bPriorityBaseAdpost && Admob_Got) {
                        resetDelayCnt();
                        continue;
                    }

                    // Resets the keep-ad counter so the next pass waits the full delayAdMob steps
                    // again.
                    if (!bExit) resetDelayCnt();

                    bThreadDoing = false;
                }
            }

        });
        adManagerThread.start();
    }

    public void resetDelayCnt() {
        delayAdMobCnt = 0;
    }

    /**
     * Must follow makeAdView, since the handler adds the AdView to adView and uses ownerActivity.
     */
    public void onResume() {
        bExit = false;
        genThread();
    }

    /**
     * Stops the loop through both bExit and interruption; the AdView itself is kept until
     * onDestroy or the next makeAdView.
     */
    public void onPause() {
        bExit = true;
        if (adManagerThread != null) {
            adManagerThread.interrupt();
            adManagerThread = null;
        }

    }

    /**
     * Releases the current AdView; the frame created by makeAdView is left as it is.
     */
    public void onDestroy() {
        if (adView_AdMob_Banner != null) {
            adView_AdMob_Banner.destroy();
            adView_AdMob_Banner = null;
        }
    }

    /**
     * Message codes posted by the loop to adHandler; the switch acts only on the two VISIBLE_
     * codes.
     */
    public final int VISIBLE_ADMOB = 40;
    public final int VISIBLE_ADMOBSMART = 50;

    public final int GOT_ADMOB = 4;
    public final int GOT_ADMOBSMART = 5;

    private AdRequest admobRequest = new AdRequest.Builder().build();
    /**
     * The no-argument Handler posts to the looper of the thread that created this object, so
     * AdView creation and loading happen there rather than on the worker.
     */
    private Handler adHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A new request is built for every message, including message codes the switch
            // ignores.
            admobRequest = new AdRequest.Builder().build();
            try {
                switch (msg.what) {
                    case VISIBLE_ADMOB:
                        // Both message types share one AdView field, so whichever size is built
                        // first is reused for the other message. Calling makeAdView again destroys
                        // that view and drops the reference.
                        if (adView_AdMob_Banner == null) {
                            adView_AdMob_Banner = makeAdMob_Banner(ownerActivity);
                            adView.addView(adView_AdMob_Banner);
                        }
                        adView_AdMob_Banner.setVisibility(View.VISIBLE);
                        adView_AdMob_Banner.loadAd(admobRequest);
                        break;
                    case VISIBLE_ADMOBSMART:
                        if (adView_AdMob_Banner == null) {
                            adView_AdMob_Banner = makeAdMob_Smart(ownerActivity);
                            adView.addView(adView_AdMob_Banner);
                        }
                        adView_AdMob_Banner.setVisibility(View.VISIBLE);
                        adView_AdMob_Banner.loadAd(admobRequest);
                        break;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a fixed-size banner whose listener reports results through Admob_Got and
     * Admob_Failed, which the ad loop polls.
     */
    public AdView makeAdMob_Banner(AppCompatActivity ownerActivity) {
        AdView adView = new AdView(ownerActivity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Admob_Got = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure after a successful load is ignored, so the polling wait only sees
                // failures that happen before the first load.
                if (!Admob_Got) {
                    Admob_Failed = true;
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        return adView;
    }

    /**
     * Builds a smart-size banner with the same listener flags as makeAdMob_Banner.
     */
    public AdView makeAdMob_Smart(AppCompatActivity ownerActivity) {
        AdView adView = new AdView(ownerActivity);
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Admob_Got = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (!Admob_Got) {
                    Admob_Failed = true;
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        return adView;
    }

}
