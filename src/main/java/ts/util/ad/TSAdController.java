/*
 * Wraps the Google Mobile Ads SDK for the game behind one shared instance. The constructor starts
 * SDK initialization, and the interstitial and rewarded ads are created and loaded only when that
 * completes, so the show methods depend on that callback having run. Interstitial and rewarded ads
 * request new ads after closing or failing, and rewarded load failures are retried a limited
 * number of times. ShowRewarded reports back to the game through a callback object that turns
 * game-finish pause handling off and on and grants the reward. The banner builders each return a
 * FrameLayout holding an AdView that has already started loading.
 */
package ts.util.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import spring.sweetgarden.R;
import spring.sweetgarden.game.GameMainView;

import ts.util.TSLog;
import ts.util.userinterface.TSToast;

public class TSAdController {

    /** Singleton */
    private static TSAdController _TSAdController;

    /**
     * Returns the shared instance, or null if no TSAdController has been constructed yet.
     */
    public static TSAdController O()
    {
        return _TSAdController;
    }

    /**
     * Each call builds a new controller, replaces the shared instance and starts SDK
     * initialization again.
     */
    public static void Init( Context context )
    {
        _TSAdController = new TSAdController(context);
    }

    private String TAG = "TSAdController";
    /**
     * Context used by ShowRewarded to look up the loading message and show the toast.
     */
    private Context mContext = null;

    public TSAdController( Context context )
    {
        TSLog.e("TAG",this,"[ TSAdController ] TSAdController() - < START > -");

        // Registering the instance here means direct construction also makes O() return this
        // object, not only a call to Init.
        _TSAdController = this;
        this.mContext = context;

        Init_Base(context);
    }

    /**
     * Starts SDK initialization asynchronously. mInterstitialAd and rewardedAd stay null until
     * onInitializationComplete fires, so ShowInterstitial and ShowRewarded must not be called
     * before then.
     */
    public void Init_Base(final Context mContext)
    {
        MobileAds.initialize( mContext, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete( InitializationStatus InitializationStatus )
            {
                TSLog.e("TAG",this,"[ TSAdController ] MobileAds.initialize() -> COMPLETE !!!");

                // Both ad types are created only after initialization reports completion, so their
                // first requests go out on an initialized SDK.
                Init_Interstitial(mContext);
                Init_Rewarded(mContext);
            }
        } );
    }

    private InterstitialAd mInterstitialAd;
    /**
     * Creates a new interstitial and starts its first load. The listener keeps it refilled by
     * requesting another ad whenever the shown one is closed.
     */
    public void Init_Interstitial( final Context mContext )
    {
        TSLog.e(TAG,this,"[ TSAdController ] - 1. Init_Interstitial() -> < START >");

        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Set the AdListener object so
        // we can detect when an AdMob interstitial is ready.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // Interstitial is ready.
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // Interstitial failed to load.
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed()
            {
                // 전면광고 refresh
                // Load another interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
            }
        });

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        TSLog.e(TAG,this,"[ TSAdController ] - 2. Init_Interstitial() -> < END >");
    }

    public void ShowInterstitial()
    {
        // When not loaded, nothing is shown and a new load is started here unless one is already
        // in progress; other loads come from the initial load and onAdClosed.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
            TSLog.e("TAG",this,"[ TSAdController ] The interstitial -> SHOW !!!");
        }
        else
        {
            TSLog.e("TAG",this,"[ TSAdController ] The interstitial wasn't loaded yet.");
            // Skipping the request while a load is in flight avoids stacking duplicate loads when
            // this is called repeatedly.
            if (!mInterstitialAd.isLoading())
            {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Counts rewarded load failures over this object's life. It is never reset, so later
     * successful loads or shows do not restore the retries.
     */
    private int iCntReloadAD = 0;
    private RewardedAd rewardedAd;
    /**
     * Each call replaces rewardedAd with a fresh RewardedAd and starts loading it. Callers use it
     * both for the first load and to reload after a show or failure.
     */
    public void Init_Rewarded( final Context mContext )
    {
        TSLog.e(TAG,this,"[ TSAdController ] - 1. Init_Rewarded() -> < START >");

        rewardedAd = new RewardedAd(mContext, "YOUR_REWARDED_AD_UNIT_ID");

        RewardedAdLoadCallback
                adLoadCallback
                = new RewardedAdLoadCallback()
        {
            @Override
            public void onRewardedAdLoaded()
            {
                // Ad successfully loaded.
                TSLog.e(TAG,this,"[ TSAdController ] - onRewardedAdLoaded()");
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError)
            {
                // Ad failed to load; retry a limited number of times.
                TSLog.e(TAG,this,"[ TSAdController ] - onRewardedAdFailedToLoad() - adError : " + adError.toString());
                // For example, the first failure sees 0 and retries, the second sees 1 and
                // retries, and the third sees 2 and stops. That allows at most two automatic
                // retries, and the increment happens after the check either way.
                if(iCntReloadAD < 2)
                {
                    Init_Rewarded(mContext);
                }
                iCntReloadAD++;
            }
        };
        // The load result arrives later through adLoadCallback; this method returns before it.
        rewardedAd.loadAd( new AdRequest.Builder().build(), adLoadCallback );

        TSLog.e(TAG, this, "[ TSAdController ] - 2. Init_Rewarded() -> < END >");
    }

    /**
     * Returns true when the ad is loaded and show has been started. Returns false when it was not
     * loaded; in that case a new load begins and a toast tells the user the video is still
     * loading.
     */
    public boolean ShowRewarded( final Activity _Activity, GameMainView.Callback_Reward_Hope cb )
    {
        TSLog.e(TAG, this, "[ TSAdController - Activity-Cycle ] - ShowRewarded() -> Activity Name : " + _Activity.toString() );


        // Game-finish pause handling is switched off before anything else. Every outcome below
        // switches it back on: opened, closed, reward earned, failed to show, or not loaded.
        cb.Disable_PauseGameFinish();

        if( rewardedAd.isLoaded() )
        {

            RewardedAdCallback
                    adCallback
                    = new RewardedAdCallback()
            {
                @Override
                public void onRewardedAdOpened()
                {
                    // Ad opened.
                    TSLog.e(TAG,this,"[ TSAdController - Activity-Cycle] - onRewardedAdOpened()");
                    cb.Able_PauseGameFinish();
                }

                @Override
                public void onRewardedAdClosed()
                {
                    // Ad closed.
                    TSLog.e(TAG,this,"[ TSAdController - Activity-Cycle ] - onRewardedAdClosed()");


                    // A shown rewarded ad is reloaded on close so a later ShowRewarded can find
                    // one ready. The activity serves as the context for the new ad.
                    Init_Rewarded(_Activity);

                    cb.Able_PauseGameFinish();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward)
                {
                    // User earned reward.
                    TSLog.e(TAG,this,"[ TSAdController - Activity-Cycle ] - onUserEarnedReward()" + " - reward : " + reward.toString());

                    // The reward is granted only in this callback, so closing the ad without
                    // earning it gives nothing.
                    cb.GenReward();
                    cb.Able_PauseGameFinish();
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError)
                {
                    // Ad failed to display.
                    TSLog.e(TAG,this,"[ TSAdController - Activity-Cycle ] - onRewardedAdFailedToShow()" + " - adError : " + adError.toString());

                    Init_Rewarded(_Activity); // reload ad
                    cb.Able_PauseGameFinish();
                }
            };
            // The callback is built for each show, so it captures this call's activity and cb.
            rewardedAd.show( _Activity, adCallback );

            return true;
        }
        else
        {
            TSLog.e(TAG, this, "[ TSAdController - Activity-Cycle ] - ShowRewarded()" + " - The rewarded ad wasn't loaded yet.");

            // Reloads directly rather than through the failure callback, so this path is not
            // limited by iCntReloadAD.
            Init_Rewarded(_Activity);

            cb.Able_PauseGameFinish();

            TSToast.show(mContext, (String)mContext.getText(R.string.message_ad_video_loading_now) );
            return false;
        }
    }

    /**
     * Builds a fixed-size standard banner. The AdView uses context while the wrapping FrameLayout
     * uses activity, and the listener only logs events. The caller must add the returned container
     * to a layout for the ad to appear, but loading begins before it is attached.
     */
    public FrameLayout Make_Banner( final Activity activity, final Context context )
    {
        TSLog.e(TAG, this, "[ TSAdController ] - 1. Make_Banner() - mActivity : " + activity.toString() );

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner)] - onAdLoaded()" );
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner) ] - onAdFailedToLoad() - adError : " + adError.toString() );
            }

            @Override
            public void onAdOpened()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner)] - onAdOpened()" );
            }

            @Override
            public void onAdClicked()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner)] - onAdClicked()" );
            }

            @Override
            public void onAdLeftApplication()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner)] - onAdLeftApplication()" );
            }

            @Override
            public void onAdClosed()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner)] - onAdClosed()" );
            }
        });


        TSLog.e(TAG, this, "[ TSAdController ] - 2. Make_Banner() - mActivity : " + activity.toString() );

        //make layoutParams
        FrameLayout adContainerView = new FrameLayout(activity);
        // The container spans the parent's width and takes the banner's height.
        adContainerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adContainerView.addView(adView);


        //start loading ads here...
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TSLog.e(TAG, this, "[ TSAdController ] - 3. Make_Banner() - mActivity : " + activity.toString() );

        return adContainerView;
    }
    /**
     * Same flow as Make_Banner, but with SMART_BANNER sizing, which sizes the ad to the screen
     * width. The AdView itself is set to match its parent's width.
     */
    public FrameLayout Make_Banner_Smart( final Activity activity, final Context context )
    {
        TSLog.e(TAG, this, "[ TSAdController ] - 1. Make_Banner_Smart() - mActivity : " + activity.toString() );

        AdView adView = new AdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART)] - onAdLoaded()" );
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART) ] - onAdFailedToLoad() - adError : " + adError.toString() );
            }

            @Override
            public void onAdOpened()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART)] - onAdOpened()" );
            }

            @Override
            public void onAdClicked()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART)] - onAdClicked()" );
            }

            @Override
            public void onAdLeftApplication()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART)] - onAdLeftApplication()" );
            }

            @Override
            public void onAdClosed()
            {
                TSLog.e(TAG, this, "[ TSAdController (Banner SMART)] - onAdClosed()" );
            }
        });


        TSLog.e(TAG, this, "[ TSAdController ] - 2. Make_Banner_Smart() - mActivity : " + activity.toString() );

        //make layoutParams
        FrameLayout adContainerView = new FrameLayout(activity);
        adContainerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adContainerView.addView(adView);


        //start loading ads here...
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        TSLog.e(TAG, this, "[ TSAdController ] - 3. Make_Banner_Smart() - mActivity : " + activity.toString() );


        return adContainerView;
    }

    /**
     * Builds a banner whose size comes from the window width in dp. No listener is set, so load
     * results are not logged.
     */
    public FrameLayout Make_Banner_Adaptive( final Activity activity )
    {
        final AdView adView = new AdView(activity);

        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        //make layoutParams
        FrameLayout adContainerView = new FrameLayout(activity);
        adContainerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        adContainerView.addView(adView);


        //start loading ads here...
        AdRequest adRequest = new AdRequest.Builder().build();
        // Step 4 - Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize_BannerAdaptive(activity);
        // The size has to be set before the loadAd call below, because an AdView must have its
        // size before it loads.
        adView.setAdSize(adSize);

        // Step 5 - Load the adaptive ad.
        adView.loadAd(adRequest);

        return adContainerView;
    }

    /**
     * Converts the window's pixel width to density-independent pixels and asks the SDK for a
     * landscape anchored adaptive size of that width.
     */
    private AdSize getAdSize_BannerAdaptive(Activity mActivity)
    {
        // Step 2 - Determine the screen width (less decorations) to use for the
        // ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // For example, 1080 pixels at density 2.625 gives 411.43, which is cast down to 411 dp;
        // the cast truncates rather than rounds.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        TSLog.e(TAG, this, "[ TSAdController ] - getAdSize_BannerAdaptive() - 1. adWidth : " + adWidth );

        TSLog.e(TAG, this, "[ TSAdController ] - getAdSize_BannerAdaptive() - 2. adWidth : " + adWidth );
        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(mActivity, adWidth);

    }
    public boolean isGotAd() {
        return true;
    }
}
