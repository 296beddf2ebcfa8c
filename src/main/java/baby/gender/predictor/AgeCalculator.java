/*
 * Computes a lunar (Chinese calendar) age. The user picks a birth date in a date dialog, which
 * converts it to a ChineseCalendar and shows it beside the Gregorian date. The to-date button
 * stamps today's date in both calendars. The Show button runs ChekDate, which requires both date
 * texts and then calls getDiff to fill in and reveal the result card. The click listeners and
 * these methods share the calendars and text views as state. Alongside this, onCreate loads an
 * AdMob banner that falls back to a Unity banner, and it shows an interstitial when the addCount
 * extra is even.
 */
package baby.gender.predictor;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.material.card.MaterialCardView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeCalculator extends AppCompatActivity {
    /**
     * tvFromDate2 and tvToDate2 hold the lunar versions of the two dates, and getDiff only
     * computes an age when both are non-empty.
     */
    TextView tvFromDate1, tvFromDate2, tvToDate1, tvToDate2, tvDiff, tvGender, lunarDayMonth, lunarToBirth, lunarDayMonthAge;
    Button btnFromDate, btnToDate, showMeLunarAgeAbdDate;
    /**
     * Holds the picked birth date; it starts at the current time, which is also what the date
     * dialog first shows.
     */
    Calendar calendarFromDate;
    Intent intentp;

    ProgressDialog progress;

    /**
     * Set to the current time in onCreate and not changed afterwards, so it caps the birth date
     * picker at the moment this screen opened.
     */
    Calendar calendarToDate;
    int fYear;
    private InterstitialAd mInterstitialAd;
    /**
     * Visit count received as addCount; an even value triggers an interstitial, and the back arrow
     * passes it on incremented.
     */
    int cnt;
    AdView mAdView;
    String d1, d2;

    private final String InterstitialAdUnity = "Interstitial_Android";
    private final String bannerAdUnity = "Banner_Android";
    LinearLayout bannerAdsUni;
    ImageButton buttonBack;
    MaterialCardView dateCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light theme is forced here, matching the dark status bar icons and white status bar
        // set just below.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculator);

        bannerAdsUni = findViewById(R.id.bannerUnityAdLayoutAgeCal);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adViewAge);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded(){
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // When the AdMob banner fails, a 320x50 Unity banner is created and appended to
                // the bannerAdsUni layout in its place.
                BannerView banner = new BannerView(AgeCalculator.this, bannerAdUnity, new UnityBannerSize(320, 50));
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

        tvFromDate1= findViewById(R.id.tvFromDateL1);
        tvFromDate2  = findViewById(R.id.tvFromDateL2);
        btnFromDate = findViewById(R.id.btnFromDateL);
        tvToDate1= findViewById(R.id.tvToDateL1);
        tvToDate2 = findViewById(R.id.tvToDateL2);
        btnToDate = findViewById(R.id.btnToDateL);
        btnFromDate.setOnClickListener(onClickListener());
        btnToDate.setOnClickListener(onClickListener());

        // Both calendars start at the current time; the birth picker opens on this date and
        // getDiff later converts whatever date was picked.
        calendarFromDate = Calendar.getInstance();
        calendarToDate = Calendar.getInstance();

        buttonBack=findViewById(R.id.backAeroLunarAge);
        showMeLunarAgeAbdDate=findViewById(R.id.showMeLunarAgeAbdDate);
        lunarDayMonth=findViewById(R.id.lunarDayMonth);
        lunarToBirth=findViewById(R.id.lunarToBirth);
        lunarDayMonthAge=findViewById(R.id.lunarDayMonthAge);

        dateCardView=findViewById(R.id.dateCardView);
        // The result card stays hidden until ChekDate finds both dates; each date button hides it
        // again so an old result is not left on screen.
        dateCardView.setVisibility(View.INVISIBLE);

        // Hidden until a birth date is picked, because its text is built from that date.
        lunarToBirth.setVisibility(View.GONE);

        progress = new ProgressDialog(this);
        progress.setMessage("loading ads..");

        Bundle b = getIntent().getExtras();
        // Only the parity matters: for example, addCount 4 starts an interstitial and the back
        // arrow then sends 5 onward. The progress dialog shown here is dismissed by either
        // loadInterstitial callback.
        cnt = b.getInt("addCount");
        if(cnt%2==0){
            if(mInterstitialAd!=null){
                mInterstitialAd.show(AgeCalculator.this);
            }else {
                progress.show();
                loadInterstitial();
            }
        }else{
            mInterstitialAd=null;
        }


        showMeLunarAgeAbdDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChekDate();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Inent to close current activity and switch back to main screen
                ++cnt;
                Intent intent = new Intent(AgeCalculator.this, StartActivity.class);
                // The incremented count goes to StartActivity, so the next screen sees the
                // opposite parity.
                intent.putExtra("addCount", cnt);
                startActivity(intent);

                finish();
            }
        });
    }

    /**
     * Builds one listener that both date buttons share; it tells them apart by comparing the
     * clicked view with each button.
     */
    private View.OnClickListener onClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(v == btnFromDate){
                    dateCardView.setVisibility(View.INVISIBLE);
                    DatePickerDialog dateDialog = new DatePickerDialog(AgeCalculator.this, R.style.datepickerCustom,
                            new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                            // DatePicker delivers a 0-based month, which is why every display adds
                            // 1 to Calendar.MONTH.
                            calendarFromDate.set(year, month, dayOfMonth);
                            // set selected date into textview
                            tvFromDate1.setText(
                                    calendarFromDate.get(Calendar.DAY_OF_MONTH) + "-"
                                            + (calendarFromDate.get(Calendar.MONTH) + 1) + "-"
                                            + calendarFromDate.get(Calendar.YEAR));

                            // Converting the same instant to ChineseCalendar gives the lunar day,
                            // month and year, where YEAR is the 1–60 year within the current cycle
                            // rather than a running count.
                            ChineseCalendar cc = new ChineseCalendar(calendarFromDate.getTime());

                            // The Gregorian birth year.
                            fYear = calendarFromDate.get(Calendar.YEAR);
                            tvFromDate2.setText(
                                    cc.get(Calendar.DAY_OF_MONTH) + "-"
                                            + (cc.get(Calendar.MONTH) + 1) + "-"
                                            + cc.get(Calendar.YEAR));

                            lunarDayMonth.setText((cc.get(Calendar.MONTH) + 1)+" Lunar Month ,  "+cc.get(Calendar.DAY_OF_MONTH)+" Lunar Day");

                            btnFromDate.setText(calendarFromDate.get(Calendar.DAY_OF_MONTH) + "-"
                                    + (calendarFromDate.get(Calendar.MONTH) + 1) + "-"
                                    + calendarFromDate.get(Calendar.YEAR));

                            // Tinting the button shows that a birth date has been chosen.
                            btnFromDate.setBackgroundTintList(ContextCompat.getColorStateList(AgeCalculator.this,R.color.tcl));
                            btnFromDate.setTextColor(ContextCompat.getColorStateList(AgeCalculator.this,R.color.white));

                            lunarToBirth.setVisibility(View.VISIBLE);
                            lunarToBirth.setText("On Date "+(calendarFromDate.get(Calendar.MONTH) + 1) +" / "+calendarFromDate.get(Calendar.YEAR)+" the lunar date is");


                        }

                    }, calendarFromDate.get(Calendar.YEAR), calendarFromDate.get(Calendar.MONTH),
                            calendarFromDate.get(Calendar.DAY_OF_MONTH));

                    // Dates after calendarToDate cannot be picked, so the birth cycle (ERA) that
                    // getDiff reads is never later than today's.
                    dateDialog.getDatePicker().setMaxDate(calendarToDate.getTimeInMillis());
                    dateDialog.show();
                }
                else if (v == btnToDate){

                    dateCardView.setVisibility(View.INVISIBLE);

                    // The to-date is always the current moment, and no dialog appears; ChekDate
                    // only needs this formatted text to be non-empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date();
                    String d = sdf.format(date);
                     tvToDate1.setText(d);
                    ChineseCalendar cc2 = new ChineseCalendar(date);

                    tvToDate2.setText(
                            cc2.get(Calendar.DAY_OF_MONTH) + "-"
                                    + (cc2.get(Calendar.MONTH) + 1) + "-"
                                    + cc2.get(Calendar.YEAR));


                    // The same lunar string is built again, used only for the log line below.
                    String ch =
                            cc2.get(Calendar.DAY_OF_MONTH) + "-"
                                    + (cc2.get(Calendar.MONTH) + 1) + "-"
                                    + cc2.get(Calendar.YEAR);
                    Log.e("cd","cd"+ch);

                    btnToDate.setText(d);
                    btnToDate.setBackgroundTintList(ContextCompat.getColorStateList(AgeCalculator.this,R.color.tcl));
                    btnToDate.setTextColor( ContextCompat.getColorStateList(AgeCalculator.this,R.color.white));
                }

            }
        };
    }


    /**
     * Only the cycle (ERA) and cycle year of each ChineseCalendar are compared. Today is read
     * afresh rather than taken from calendarToDate, and the birth year counts as age 1.
     */
    private void getDiff()
            throws ParseException {
        // The date buttons set both lunar texts, so the calculation waits until each button has
        // been used at least once.
        if (!TextUtils.isEmpty(tvFromDate2.getText())
                && !TextUtils.isEmpty(tvToDate2.getText())) {

            // The birth date is converted again from calendarFromDate rather than parsed from
            // tvFromDate2, so the display format plays no part in the age.
            ChineseCalendar cd = new ChineseCalendar(calendarFromDate.getTime());
            Date date = new Date();
                   ChineseCalendar cc2 = new ChineseCalendar(date);


            int c1 = cc2.get(Calendar.YEAR);
            int c2 = cd.get(Calendar.YEAR);

            Log.e("c1",""+c1);
            Log.e("c2",""+c2);

            // For a birth in an earlier 60-year cycle (ERA), 60 for each cycle between is added to
            // today's cycle year. For example, today in cycle year 41 and birth in cycle year 50 of
            // the cycle before gives 41 + 60 - 50 + 1 = 52.
            if(cd.get(Calendar.ERA)< cc2.get(Calendar.ERA)){
                lunarDayMonthAge.setText((cc2.get(Calendar.MONTH) + 1)+" Lunar Month "+cc2.get(Calendar.DAY_OF_MONTH)+" Lunar Day" +
                        " and Your Lunar age is "+ (cc2.get(Calendar.YEAR) +60*(cc2.get(Calendar.ERA)-cd.get(Calendar.ERA))-cd.get(Calendar.YEAR) + 1)+" year");
            } else {
                // Same cycle: a cycle year of 41 today and a birth cycle year of 38 give 41 - 38 +
                // 1 = 4, counting both the birth year and the current year.
                lunarDayMonthAge.setText((cc2.get(Calendar.MONTH) + 1)+" Lunar Month "+cc2.get(Calendar.DAY_OF_MONTH)+" Lunar Day" +
                        " and Your Lunar age is "+ (cc2.get(Calendar.YEAR) -cd.get(Calendar.YEAR) + 1)+" year");

                int fc = (cc2.get(Calendar.YEAR) -cd.get(Calendar.YEAR) + 1);

                Log.e("c1",""+c1);
                Log.e("c2",""+c2);
                Log.e("fc",""+fc);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to StartActivity without an addCount extra, unlike the back arrow.
        Intent intent_main = new Intent(AgeCalculator.this,
                StartActivity.class);
        startActivity(intent_main);
        finish();
    }

    /**
     * Checks the Gregorian texts rather than the lunar ones, then shows the card before getDiff
     * writes the age into it.
     */
    public void ChekDate() {
        d1 = tvFromDate1.getText().toString();
        d2 = tvToDate1.getText().toString();
        if (d1.isEmpty()) {
            Toast.makeText(this, "Please select your Date of Birth", Toast.LENGTH_SHORT).show();
        } else if (d2.isEmpty()) {
            Toast.makeText(this, "Please select Current Date",Toast.LENGTH_SHORT).show();
        } else {
            dateCardView.setVisibility(View.VISIBLE);

            try {
                getDiff();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Loads an AdMob interstitial and shows it as soon as it arrives. On failure it asks Unity Ads
     * to load one and shows it only if Unity already reports one ready. Both paths dismiss the
     * progress dialog that onCreate opened before calling this.
     */
    public void loadInterstitial(){
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress.dismiss();
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(AgeCalculator.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progress.dismiss();
                        UnityAds.load(InterstitialAdUnity);
                        DisplayUnityInterstitial();
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * There is no wait or retry here, so a Unity ad that finishes loading after this check is not
     * shown by this call.
     */
    private void DisplayUnityInterstitial(){
        // Check with the isReady() API if an ad is ready to be shown.
        if (UnityAds.isReady(InterstitialAdUnity)) {
            UnityAds.show(this, InterstitialAdUnity);
        }
    }
}
