/*
 * Lets a user pick a mother's birth date and a conception date, turns both into Chinese lunar
 * dates, and predicts a baby's gender from a lookup table indexed by lunar age and lunar month.
 * Each date picker writes its own Calendar field, fills Gregorian and lunar text views, and uses
 * the other date as its bound. The show button runs ChekDate, then getDiff, which computes lunar
 * age and month and, for ages 18 to 45, calls Gender and shows the result views. Around this,
 * onCreate may show a full-screen AdMob ad, falling back to Unity, and loads an AdMob banner that
 * falls back to a Unity banner.
 */
package baby.gender.predictor;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.text.ParseException;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    AdView mAdView;
    ImageButton backB;
    LinearLayout bannerAdsUni;
    /**
     * The "1" views hold Gregorian day-month-year text and the "2" views hold Chinese-calendar
     * text. ChekDate tests the first pair for emptiness, and getDiff and the conception picker
     * test the second pair.
     */
    TextView tvFromDate1, tvFromDate2, tvToDate1, tvToDate2, tvDiff, tvGender;
    Button btnFromDate, btnToDate, showMeGender;
    /**
     * Each picker writes only its own calendar and reads the other as its limit. Because of this,
     * the birth date cannot be set after the conception date, and the conception date cannot be
     * set before the birth date.
     */
    Calendar calendarFromDate, calendarToDate;
    String d1, d2;
    ImageView gbImage;
    TextView gbText ;
    int fyear;
    /**
     * Written by getDiff on each prediction. lunarMonth runs 1 to 12, because it is
     * ChineseCalendar's 0-based MONTH plus one.
     */
    int lunarAge,lunarMonth;
    ImageButton noteButton ;
    private InterstitialAd mInterstitialAd;
    /**
     * Shown while the AdMob interstitial loads. Both load callbacks dismiss it, whether the load
     * succeeds or fails.
     */
    ProgressDialog progress ;
    /**
     * Read from the launching intent's "addCount" extra. Its parity decides whether this visit
     * requests an interstitial.
     */
    int cnt ;

    /**
     * Unity placement names, passed to UnityAds.load and UnityAds.show and to the fallback
     * BannerView.
     */
    private final String InterstitialAdUnity = "Interstitial_Android";
    private final String bannerAdUnity = "Banner_Android";
    private final String appId="YOUR_UNITY_GAME_ID";
    private final boolean testMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the activity is built in light mode from the start and is
        // not recreated to switch.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The light status bar flag draws dark icons, so they stay visible on the white status bar
        // colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        //Unity Ads
        bannerAdsUni = findViewById(R.id.bannerUnityAdLayoutMAin);

        // Unity must be initialised here, before either Unity fallback (banner or interstitial)
        // can load or show.
        UnityAds.initialize(this, appId);

        // admob ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        progress = new ProgressDialog(this);
        progress.setMessage("loading ads..");
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, and 0 counts as even, so a launch
        // without the count still requests an interstitial.
        cnt = bundle.getInt("addCount");
        // interstitial is shown on every second visit
        if(cnt%2==0){
            if(mInterstitialAd!=null){
                mInterstitialAd.show(MainActivity.this);
            }else{
                // The progress dialog stays up until loadInterstitial's success or failure
                // callback dismisses it.
                progress.show();
                loadInterstitial();
            }
        }else {
            mInterstitialAd = null;
        }
        mAdView = findViewById(R.id.adViewMainActivity);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only the failure callback does work; every other callback here is left empty.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // fall back to a Unity banner when AdMob has nothing
                BannerView bannerAd = new BannerView(MainActivity.this, bannerAdUnity, new UnityBannerSize(320,50));
                bannerAd.load();
                // Each failure callback adds a new 320x50 Unity banner to bannerAdsUni.
                bannerAdsUni.addView(bannerAd);
            }
            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdClosed() {
            }
        });

        backB = findViewById(R.id.backAeroMain);
        tvFromDate1=findViewById(R.id.tvFromDate1);
        tvFromDate2=findViewById(R.id.tvFromDate2);
        btnFromDate=findViewById(R.id.btnFromDate);
        tvToDate1=findViewById(R.id.tvToDate1);
        tvToDate2=findViewById(R.id.tvToDate2);
        btnToDate=findViewById(R.id.btnToDate);
        tvDiff=findViewById(R.id.tvDiff);
        tvGender = findViewById(R.id.tvGender);
        // Both buttons get separate listeners from the same factory, and each listener tells the
        // two buttons apart by comparing the view it was given with the button fields.
        btnFromDate.setOnClickListener(onClickListener());
        btnToDate.setOnClickListener(onClickListener());
        // Both calendars start at the current moment, so the first birth-date picker cannot go
        // past today.
        calendarFromDate= Calendar.getInstance();
        calendarToDate= Calendar.getInstance();
        showMeGender = findViewById(R.id.showMeGender);
        gbImage = findViewById(R.id.girlBoy);
        gbText = findViewById(R.id.gbText);
        noteButton = findViewById(R.id.ibt);
        noteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog();
            }
        });

        showMeGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDiff shows the result views once it has a prediction. Each picker hides them
                // again, so a result is never left beside dates that have changed.
                ChekDate();

            }
        });



        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and onBackPressed do the same thing: open StartActivity and
                // finish this one, so this screen does not stay on the back stack.
                Intent homeIntent = new Intent(MainActivity.this,StartActivity.class);
                startActivity(homeIntent);
                finish();
            }
        });


    }// end Oncreate()
    /**
     * Builds the click handler for both date buttons. Each branch first hides the previous result,
     * because a prediction no longer matches once a date changes.
     */
    private View.OnClickListener onClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == btnFromDate) {
                    gbImage.setVisibility(View.INVISIBLE);
                    gbText.setVisibility(View.INVISIBLE);
                    DatePickerDialog dpd = new DatePickerDialog(MainActivity.this,R.style.datepickerCustom, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendarFromDate.set(year, month, dayOfMonth);

                            // fyear and tvFromDate1 are written before the age check. A rejected
                            // birth date therefore still shows there and stays in
                            // calendarFromDate, which ChekDate treats as a chosen date.
                            fyear=calendarFromDate.get(Calendar.YEAR);
                            tvFromDate1.setText((calendarFromDate.get(Calendar.DAY_OF_MONTH)) + "-" + (calendarFromDate.get(Calendar.MONTH) + 1) + "-" + calendarFromDate.get(Calendar.YEAR));
                          //age restriction



                            int currentYear, userAge, birthYear;

                            birthYear=calendarFromDate.get(Calendar.YEAR);
                            currentYear= Calendar.getInstance().get(Calendar.YEAR);
                            // Age is the difference of Gregorian years alone, with months and days
                            // ignored. Any date in the year 18 years back passes, and any date 46
                            // years back fails.
                            userAge=currentYear-birthYear;
                            if(userAge<=45 & userAge>=18){
                                btnFromDate.setText((calendarFromDate.get(Calendar.DAY_OF_MONTH)) + "-" + (calendarFromDate.get(Calendar.MONTH) + 1) + "-" + calendarFromDate.get(Calendar.YEAR));
                                btnFromDate.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.this,R.color.tcl));
                                btnFromDate.setTextColor(ContextCompat.getColorStateList(MainActivity.this,R.color.white));
                                // The lunar text is written only when the age check passes. The
                                // conception picker checks this text, so a rejected birth date
                                // keeps that picker closed.
                                ChineseCalendar cc = new ChineseCalendar(calendarFromDate.getTime());
                                tvFromDate2.setText(cc.get(ChineseCalendar.DAY_OF_MONTH)+"-"+(cc.get(ChineseCalendar.MONTH)+1)+"-"+cc.get(ChineseCalendar.YEAR));
                            }else{
                                Toast.makeText(MainActivity.this,"Gender Prediction is only eligible for age between 18 to 45",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, calendarFromDate.get(Calendar.YEAR), calendarFromDate.get(Calendar.MONTH), calendarFromDate.get(Calendar.DAY_OF_MONTH));
                    // The birth date is capped at the conception date, which is still today until
                    // a conception date has been picked.
                    dpd.getDatePicker().setMaxDate(calendarToDate.getTimeInMillis());
                    dpd.show();
                } else if (v == btnToDate) {
                    gbImage.setVisibility(View.INVISIBLE);
                    gbText.setVisibility(View.INVISIBLE);
                    // This gate reads the lunar birth text, not the Gregorian one, so only a birth
                    // date that passed the 18 to 45 check opens the conception picker.
                    String lunarBirthDate = tvFromDate2.getText().toString();
                    if (lunarBirthDate.isEmpty()) {
                        Toast.makeText(MainActivity.this, "Please select mother's date of birth first..", Toast.LENGTH_SHORT).show();
                    }else{
                    DatePickerDialog dpd = new DatePickerDialog(MainActivity.this,R.style.datepickerCustom, new DatePickerDialog.OnDateSetListener() {
                        @Override

                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // No age check happens here. The picker's minimum date is the only
                            // limit on the conception date.
                            calendarToDate.set(year, monthOfYear, dayOfMonth);
                            tvToDate1.setText((calendarToDate.get(Calendar.DAY_OF_MONTH)) + "-" + (calendarToDate.get(Calendar.MONTH) + 1) + "-" + calendarToDate.get(Calendar.YEAR));
                            btnToDate.setText((calendarToDate.get(Calendar.DAY_OF_MONTH)) + "-" + (calendarToDate.get(Calendar.MONTH) + 1) + "-" + calendarToDate.get(Calendar.YEAR));
                            ChineseCalendar cc = new ChineseCalendar(calendarToDate.getTime());
                            tvToDate2.setText(cc.get(ChineseCalendar.DAY_OF_MONTH)+"-"+(cc.get(ChineseCalendar.MONTH)+1)+"-"+cc.get(ChineseCalendar.YEAR));
                            btnToDate.setBackgroundTintList(ContextCompat.getColorStateList(MainActivity.this,R.color.tcl));
                            btnToDate.setTextColor(ContextCompat.getColorStateList(MainActivity.this,R.color.white));
                        }
                    }, calendarToDate.get(Calendar.YEAR), calendarToDate.get(Calendar.MONTH), calendarToDate.get(Calendar.DAY_OF_MONTH));

                    // The conception date cannot precede the birth date currently stored in
                    // calendarFromDate.
                    dpd.getDatePicker().setMinDate(calendarFromDate.getTimeInMillis());
                    dpd.show();
                    }
                }
            }
        };
    }
    /**
     * Does nothing, without any message, unless both lunar texts are filled. When both are filled,
     * it converts both stored dates to ChineseCalendar and computes the lunar age and the
     * conception's lunar month. The two branches below differ only in the +60 for a birth in the
     * cycle before the conception's.
     */
    private void getDiff() throws ParseException {
        if (!TextUtils.isEmpty(tvFromDate2.getText()) && !TextUtils.isEmpty(tvToDate2.getText())) {
            ChineseCalendar cc1 = new ChineseCalendar(calendarFromDate.getTime());
            ChineseCalendar cc2 = new ChineseCalendar(calendarToDate.getTime());

            // The shown lunar age is the one the table uses below: the birth year counts as age 1,
            // and a birth in the 60-year cycle (ERA) before the conception's adds 60.
            tvDiff.setText(cc2.get(ChineseCalendar.DAY_OF_MONTH)+" lunar day"+"\n"+(cc2.get(ChineseCalendar.MONTH)+1)+" lunar month"+"\n"+"Lunar age : "+((cc2.get(ChineseCalendar.YEAR)-cc1.get(ChineseCalendar.YEAR))+(cc1.get(ChineseCalendar.ERA)<cc2.get(ChineseCalendar.ERA)?60:0)+1));
            int ret;

            // the Chinese year counts within a 60-year cycle (ERA), so a birth in the cycle before the conception's adds 60
            if(cc1.get(ChineseCalendar.ERA)<cc2.get(ChineseCalendar.ERA)){
                // Example: a birth in year 50 of one cycle and a conception in year 8 of the next
                // give 8 + 60 - 50 + 1 = 19.
                lunarAge=(cc2.get(ChineseCalendar.YEAR)+60)-cc1.get(ChineseCalendar.YEAR)+1;
                // Gender subtracts one from this month, so lunar months 1 to 12 map to table
                // columns 0 to 11.
                lunarMonth=cc2.get(ChineseCalendar.MONTH)+1;
                // Lunar ages 18 to 45 reach Gender, the rows of its table.
                if(lunarAge>=18&lunarAge<=45){
                    // Gender returns 0 for girl; any other value is shown as boy.
                    ret=Gender(lunarAge,lunarMonth);
                    gbImage.setVisibility(View.VISIBLE);
                    gbText.setVisibility(View.VISIBLE);
                    // tvGender gets a bare word, while gbText and gbImage carry the displayed
                    // message and picture.
                    if(ret==0){
                        tvGender.setText("girl");
                        gbText.setText("Congratulations! It's a Girl!");
                        gbImage.setImageDrawable(getResources().getDrawable(R.drawable.itsgirlmin));
                    }
                    else{
                        gbText.setText("Congratulations! It's a boy!");
                        tvGender.setText("boy");
                        gbImage.setImageDrawable(getResources().getDrawable(R.drawable.itsboymin));
                    }
                }else{
                    // Outside 18 to 45, nothing is shown except the toast. The result views stay
                    // hidden, as the date pickers left them.
                    Toast.makeText(this,"Gender Prediction is only eligible for age between 18 to 45",Toast.LENGTH_SHORT).show();
                }

            }else{
                // Example: a birth in year 10 and a conception in year 40 of the same cycle give
                // 40 - 10 + 1 = 31.
                lunarAge=cc2.get(ChineseCalendar.YEAR)-cc1.get(ChineseCalendar.YEAR)+1;
                lunarMonth=cc2.get(ChineseCalendar.MONTH)+1;
                if(lunarAge>=18&lunarAge<=45){
                    ret=Gender(lunarAge,lunarMonth);
                    gbImage.setVisibility(View.VISIBLE);
                    gbText.setVisibility(View.VISIBLE);
                    if(ret==0){
                        tvGender.setText("girl");
                        gbText.setText("Congratulations! It's a Girl!");
                        gbImage.setImageDrawable(getResources().getDrawable(R.drawable.itsgirlmin));
                    }
                    else{
                        gbText.setText("Congratulations! It's a boy!");
                        tvGender.setText("boy");
                        gbImage.setImageDrawable(getResources().getDrawable(R.drawable.itsboymin));
                    }
                }else{
                    Toast.makeText(this,"Gender Prediction is only eligible for age between 18 to 45",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    // lookup table by lunar age (row) and lunar month (column): 0 = girl, 1 = boy
    private int Gender(int n,int m){
        // The table is rebuilt on every call. Rows 0 to 17 are never set and stay at Java's
        // default of 0, and getDiff only asks for rows 18 to 45.
        int[][] chart = new int[46][12];
        // Each row is one lunar age, and its twelve entries are lunar months 1 to 12 at columns 0
        // to 11.
        chart[18][0]=  0;chart[18][1]=  1;chart[18][2]=  0;chart[18][3]=  1;chart[18][4]=  1;chart[18][5]=  1;chart[18][6]=  1;chart[18][7]=  1;chart[18][8]=  1;chart[18][9]=  1;chart[18][10]= 1;chart[18][11]= 1;
        chart[19][0]=  1;chart[19][1]=  0;chart[19][2]=  1;chart[19][3]=  0;chart[19][4]=  0;chart[19][5]=  1;chart[19][6]=  1;chart[19][7]=  1;chart[19][8]=  1;chart[19][9]=  1;chart[19][10]= 0;chart[19][11]= 0;
        chart[20][0]=  0;chart[20][1]=  1;chart[20][2]=  0;chart[20][3]=  1;chart[20][4]=  1;chart[20][5]=  1;chart[20][6]=  1;chart[20][7]=  1;chart[20][8]=  1;chart[20][9]=  0;chart[20][10]= 1;chart[20][11]= 1;
        chart[21][0]=  1;chart[21][1]=  0;chart[21][2]=  0;chart[21][3]=  0;chart[21][4]=  0;chart[21][5]=  0;chart[21][6]=  0;chart[21][7]=  0;chart[21][8]=  0;chart[21][9]=  0;chart[21][10]= 0;chart[21][11]= 0;
        chart[22][0]=  0;chart[22][1]=  1;chart[22][2]=  1;chart[22][3]=  0;chart[22][4]=  1;chart[22][5]=  0;chart[22][6]=  0;chart[22][7]=  1;chart[22][8]=  0;chart[22][9]=  0;chart[22][10]= 0;chart[22][11]= 0;
        chart[23][0]=  1;chart[23][1]=  1;chart[23][2]=  0;chart[23][3]=  1;chart[23][4]=  1;chart[23][5]=  0;chart[23][6]=  1;chart[23][7]=  0;chart[23][8]=  1;chart[23][9]=  1;chart[23][10]= 1;chart[23][11]= 0;
        chart[24][0]=  1;chart[24][1]=  0;chart[24][2]=  1;chart[24][3]=  1;chart[24][4]=  0;chart[24][5]=  1;chart[24][6]=  1;chart[24][7]=  0;chart[24][8]=  0;chart[24][9]=  0;chart[24][10]= 0;chart[24][11]= 0;
        chart[25][0]=  0;chart[25][1]=  1;chart[25][2]=  1;chart[25][3]=  0;chart[25][4]=  0;chart[25][5]=  1;chart[25][6]=  0;chart[25][7]=  1;chart[25][8]=  1;chart[25][9]=  1;chart[25][10]= 1;chart[25][11]= 1;
        chart[26][0]=  1;chart[26][1]=  0;chart[26][2]=  1;chart[26][3]=  0;chart[26][4]=  0;chart[26][5]=  1;chart[26][6]=  0;chart[26][7]=  1;chart[26][8]=  0;chart[26][9]=  0;chart[26][10]= 0;chart[26][11]= 0;
        chart[27][0]=  0;chart[27][1]=  1;chart[27][2]=  0;chart[27][3]=  1;chart[27][4]=  0;chart[27][5]=  0;chart[27][6]=  1;chart[27][7]=  1;chart[27][8]=  1;chart[27][9]=  1;chart[27][10]= 0;chart[27][11]= 1;
        chart[28][0]=  1;chart[28][1]=  0;chart[28][2]=  1;chart[28][3]=  0;chart[28][4]=  0;chart[28][5]=  0;chart[28][6]=  1;chart[28][7]=  1;chart[28][8]=  1;chart[28][9]=  1;chart[28][10]= 0;chart[28][11]= 0;
        chart[29][0]=  0;chart[29][1]=  1;chart[29][2]=  0;chart[29][3]=  0;chart[29][4]=  1;chart[29][5]=  1;chart[29][6]=  1;chart[29][7]=  1;chart[29][8]=  1;chart[29][9]=  0;chart[29][10]= 0;chart[29][11]= 0;
        chart[30][0]=  1;chart[30][1]=  0;chart[30][2]=  0;chart[30][3]=  0;chart[30][4]=  0;chart[30][5]=  0;chart[30][6]=  0;chart[30][7]=  0;chart[30][8]=  0;chart[30][9]=  0;chart[30][10]= 1;chart[30][11]= 1;
        chart[31][0]=  1;chart[31][1]=  0;chart[31][2]=  1;chart[31][3]=  0;chart[31][4]=  0;chart[31][5]=  0;chart[31][6]=  0;chart[31][7]=  0;chart[31][8]=  0;chart[31][9]=  0;chart[31][10]= 0;chart[31][11]= 1;
        chart[32][0]=  1;chart[32][1]=  0;chart[32][2]=  1;chart[32][3]=  0;chart[32][4]=  0;chart[32][5]=  0;chart[32][6]=  0;chart[32][7]=  0;chart[32][8]=  0;chart[32][9]=  0;chart[32][10]= 0;chart[32][11]= 1;
        chart[33][0]=  0;chart[33][1]=  1;chart[33][2]=  0;chart[33][3]=  1;chart[33][4]=  0;chart[33][5]=  0;chart[33][6]=  0;chart[33][7]=  1;chart[33][8]=  0;chart[33][9]=  0;chart[33][10]= 0;chart[33][11]= 1;
        chart[34][0]=  1;chart[34][1]=  0;chart[34][2]=  1;chart[34][3]=  0;chart[34][4]=  0;chart[34][5]=  0;chart[34][6]=  0;chart[34][7]=  0;chart[34][8]=  0;chart[34][9]=  0;chart[34][10]= 1;chart[34][11]= 1;
        chart[35][0]=  1;chart[35][1]=  1;chart[35][2]=  0;chart[35][3]=  1;chart[35][4]=  0;chart[35][5]=  0;chart[35][6]=  0;chart[35][7]=  1;chart[35][8]=  0;chart[35][9]=  0;chart[35][10]= 1;chart[35][11]= 1;
        chart[36][0]=  0;chart[36][1]=  1;chart[36][2]=  1;chart[36][3]=  0;chart[36][4]=  1;chart[36][5]=  0;chart[36][6]=  0;chart[36][7]=  0;chart[36][8]=  1;chart[36][9]=  1;chart[36][10]= 1;chart[36][11]= 1;
        chart[37][0]=  1;chart[37][1]=  0;chart[37][2]=  1;chart[37][3]=  1;chart[37][4]=  0;chart[37][5]=  1;chart[37][6]=  0;chart[37][7]=  1;chart[37][8]=  0;chart[37][9]=  1;chart[37][10]= 0;chart[37][11]= 1;
        chart[38][0]=  0;chart[38][1]=  1;chart[38][2]=  0;chart[38][3]=  1;chart[38][4]=  1;chart[38][5]=  0;chart[38][6]=  1;chart[38][7]=  0;chart[38][8]=  1;chart[38][9]=  0;chart[38][10]= 1;chart[38][11]= 0;
        chart[39][0]=  1;chart[39][1]=  0;chart[39][2]=  1;chart[39][3]=  1;chart[39][4]=  1;chart[39][5]=  0;chart[39][6]=  0;chart[39][7]=  1;chart[39][8]=  0;chart[39][9]=  1;chart[39][10]= 0;chart[39][11]= 0;
        chart[40][0]=  0;chart[40][1]=  1;chart[40][2]=  0;chart[40][3]=  1;chart[40][4]=  0;chart[40][5]=  1;chart[40][6]=  1;chart[40][7]=  0;chart[40][8]=  1;chart[40][9]=  0;chart[40][10]= 1;chart[40][11]= 0;
        chart[41][0]=  1;chart[41][1]=  0;chart[41][2]=  1;chart[41][3]=  0;chart[41][4]=  1;chart[41][5]=  0;chart[41][6]=  1;chart[41][7]=  1;chart[41][8]=  0;chart[41][9]=  1;chart[41][10]= 0;chart[41][11]= 1;
        chart[42][0]=  0;chart[42][1]=  1;chart[42][2]=  0;chart[42][3]=  1;chart[42][4]=  0;chart[42][5]=  1;chart[42][6]=  0;chart[42][7]=  1;chart[42][8]=  1;chart[42][9]=  0;chart[42][10]= 1;chart[42][11]= 0;
        chart[43][0]=  1;chart[43][1]=  0;chart[43][2]=  1;chart[43][3]=  0;chart[43][4]=  1;chart[43][5]=  0;chart[43][6]=  1;chart[43][7]=  0;chart[43][8]=  1;chart[43][9]=  1;chart[43][10]= 1;chart[43][11]= 1;
        chart[44][0]=  1;chart[44][1]=  1;chart[44][2]=  0;chart[44][3]=  1;chart[44][4]=  1;chart[44][5]=  1;chart[44][6]=  0;chart[44][7]=  1;chart[44][8]=  0;chart[44][9]=  1;chart[44][10]= 0;chart[44][11]= 0;
        chart[45][0]=  0;chart[45][1]=  1;chart[45][2]=  1;chart[45][3]=  0;chart[45][4]=  0;chart[45][5]=  0;chart[45][6]=  1;chart[45][7]=  0;chart[45][8]=  1;chart[45][9]=  0;chart[45][10]= 1;chart[45][11]= 1;
        // Worked lookups: Gender(31, 1) reads chart[31][0] = 1, a boy, and Gender(21, 3) reads
        // chart[21][2] = 0, a girl. An n above 45, or an m outside 1 to 12, would index past the
        // array; getDiff's 18 to 45 check and its MONTH + 1 keep both inside.
        return chart[n][m-1];
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the same navigation as the on-screen back
        // arrow.
        startActivity(new Intent(MainActivity.this,StartActivity.class));
        finish();
    }

    /**
     * Checks the Gregorian texts in order, birth first and then conception, so each press shows at
     * most one missing-date toast before getDiff runs.
     */
    public void ChekDate(){
        d1=tvFromDate1.getText().toString();
        d2=tvToDate1.getText().toString();
        if(d1.isEmpty()){
            Toast.makeText(MainActivity.this,"please select Mother's Date of Birth first ! ",Toast.LENGTH_SHORT).show();
        }else if (d2.isEmpty()){
            Toast.makeText(MainActivity.this,"please select Conception Date !",Toast.LENGTH_SHORT).show();
        }else {
            try {
                // getDiff can still do nothing here. For example, after a rejected birth date,
                // tvFromDate1 is filled but tvFromDate2 is empty, and no toast appears.
                getDiff();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows the R.string.Note text with a single button whose handler is empty; tapping it only
     * closes the dialog, because dialog buttons dismiss by default.
     */
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.Note);
        builder.setTitle("Note:");
        builder.setNegativeButton("accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog,int which){

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    //interstial ADS LOADING CODE
    public void loadInterstitial(){
        // Called only from onCreate on even counts, while the progress dialog is showing.
        // Whichever callback fires has to dismiss that dialog.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress.dismiss();
                        mInterstitialAd = interstitialAd;

                        // The ad is shown as soon as it arrives, on top of this activity, and the
                        // reference is kept in mInterstitialAd.
                        mInterstitialAd.show(MainActivity.this);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progress.dismiss();
                        // DisplayUnityInterstitial checks readiness right after the load request
                        // without waiting for it to finish, so it shows only a placement that is
                        // already ready at that moment.
                        UnityAds.load(InterstitialAdUnity);
                        DisplayUnityInterstitial();
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Shows the Unity interstitial only if the placement is ready; otherwise this call does
     * nothing and is not retried.
     */
    private void DisplayUnityInterstitial(){
        if (UnityAds.isReady(InterstitialAdUnity)) {
            UnityAds.show(this,InterstitialAdUnity);



        }

    }
}
