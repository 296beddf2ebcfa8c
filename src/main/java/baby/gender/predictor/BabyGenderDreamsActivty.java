/*
 * Shows the bundled ls.html asset in a WebView with JavaScript enabled, on a screen that also
 * carries ads. An AdMob banner falls back to a Unity banner, and an interstitial is tried when the
 * addCount extra is even. The interstitial path runs loadInterstitial, whose callbacks dismiss the
 * progress dialog and turn to Unity Ads on failure. The back arrow and the system back both return
 * to StartActivity and close this screen.
 */
package baby.gender.predictor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class BabyGenderDreamsActivty extends AppCompatActivity {
    WebView webView;
    ImageButton back;
    private final String appId = "YOUR_UNITY_GAME_ID";
    private boolean testMode = true;
    /**
     * Placement name for the Unity banner used when the AdMob banner fails.
     */
    private String bannerAdUnity = "Banner_Android";
    private final String InterstitialAdUnity = "Interstitial_Android";
    ProgressDialog progress;
    private InterstitialAd mInterstitialAd;
    LinearLayout bannerAdsUni;

    /**
     * Visit count from addCount; only its parity is used here, and neither back path passes it on
     * to StartActivity.
     */
    int cnt;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light theme is forced before the layout is inflated, matching the white status bar
        // set below.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_gender_dreams_activty);


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));

        bannerAdsUni = findViewById(R.id.bannerUnityAdLayoutDreams);
        // Unity Ads is initialized here, before either the banner fallback or the interstitial
        // fallback can ask it for an ad.
        UnityAds.initialize(this, appId);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        progress = new ProgressDialog(this);
        progress.setMessage("loading ads..");
        // The launching intent is expected to carry addCount: for example, 2 shows the progress
        // dialog and starts loadInterstitial, while 3 skips the interstitial.
        Bundle b = getIntent().getExtras();
        cnt = b.getInt("addCount");
        if(cnt%2==0){
            if(mInterstitialAd!=null){
                mInterstitialAd.show(BabyGenderDreamsActivty.this);
            }else {
                progress.show();
                loadInterstitial();
            }
        }else{
            mInterstitialAd=null;
        }



        mAdView = findViewById(R.id.adViewBabyGenderDreams);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded(){
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // When AdMob has no banner, a 320x50 Unity banner is created, loaded and appended
                // to the bannerAdsUni layout.
                BannerView banner = new BannerView(BabyGenderDreamsActivty.this, bannerAdUnity, new UnityBannerSize(320, 50));
                banner.load();
                bannerAdsUni.addView(banner);
            }
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        back = findViewById(R.id.backAero);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Inent to close current activity and switch back to main screen
                Intent intent = new Intent(BabyGenderDreamsActivty.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        });

        webView = findViewById(R.id.web2);
        // The page comes from the app's assets folder, and JavaScript is enabled so any script in
        // that page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        String url = "file:///android_asset/ls.html";
        webView.loadUrl(url);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Shows the AdMob interstitial as soon as it loads. On failure it starts a Unity load, and
     * DisplayUnityInterstitial then shows an ad only if Unity already has one ready.
     */
    public void loadInterstitial(){
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress.dismiss();
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(BabyGenderDreamsActivty.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progress.dismiss();
                        UnityAds.load(InterstitialAdUnity);
                        DisplayUnityInterstitial();
                        // Cleared after a failure, so mInterstitialAd holds a reference only while
                        // an AdMob ad has loaded.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Runs straight after UnityAds.load with no waiting, so an ad that becomes ready later is not
     * shown by this call.
     */
    private void DisplayUnityInterstitial(){
        // Check with the isReady() API if an ad is ready to be shown.
        if (UnityAds.isReady(InterstitialAdUnity)) {
            UnityAds.show(this, InterstitialAdUnity);
        }
    }
}
