/*
 * Lets the user pick the first day of a last period and a cycle length, then shows an estimated
 * fertile window and due date in a card, while running banner and interstitial ads. The date
 * picker stores the chosen year, zero-based month and day in fields, and the spinner stores the
 * cycle length. The calculate button reads both, derives dates with LocalDate and reformats them
 * through formatdate. Banners come from AdMob, with a Unity banner added when that load fails. An
 * interstitial is requested on creation when the addCount extra is even, falling back to Unity,
 * and both back paths return to StartActivity and finish this one.
 */
package baby.gender.predictor;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;

public class TheOvulationCalculator extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Game ID passed to UnityAds.initialize in onCreate.
     */
    private final String appId = "YOUR_UNITY_GAME_ID";
    private boolean testMode = true;
    private final String bannerAdUnity = "Banner_Android";
    AdView  mAdView;
    String windowEndText, windowStartText, dueDateText;
    ImageButton buttonBack;
    /**
     * Cycle lengths offered by the spinner, 20 through 45 days inclusive; onItemSelected parses
     * the selected entry back into cycleLength.
     */
    Integer[] items=new Integer[]{20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45};
    String item;
    /**
     * Stays 0 until the spinner reports a selection, which is why the calculate handler checks for
     * 0.
     */
    int cycleLength;
    /**
     * Last date chosen in the picker, with the month zero-based as DatePicker reports it.
     */
    int yearP, monthOfYearP, dayOfMonthP;
    MaterialCardView lunarCardView;
    Button btnOuv, btnCal;
    TextView periodDate, toFromDate, bornDate;
    String currentDate;
    private int mYear, mMonth, mDay, mHour, mMinute;
    Calendar calendarFromDate;
    int day;
    LinearLayout bannerAdsUni;
    private InterstitialAd mInterstitialAd;
    private final String InterstitialAdUnity = "Interstitial_Android";
    /**
     * Value of the addCount extra; an even value triggers an interstitial request during onCreate.
     */
    int cnt;
    ProgressDialog progress;
    String windowStartIso,windowEndIso,dueDateIso,fertileWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Forces light mode before super.onCreate; the white status bar set below uses the
        // light-status-bar flag so its icons are drawn dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_ovulation_calculator);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        UnityAds.initialize(this, appId);
        bannerAdsUni=findViewById(R.id.bannerUnityAdLayoutOvu);
        btnCal=findViewById(R.id.calConception);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        progress = new ProgressDialog(this);
        progress.setMessage("loading ads..");
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so callers must start this activity with the
        // addCount extra.
        cnt = extras.getInt("addCount");

        if((cnt%2)==0)
        {
            // On a freshly created activity mInterstitialAd has not been assigned yet, so this
            // path loads one and shows the progress dialog until a load callback dismisses it.
            if(mInterstitialAd!=null)
            {
                mInterstitialAd.show(this);
            }
            else
            {
                progress.show();
                loadInterstitial();
            }
        }
        else
        {
            mInterstitialAd=null;
        }

        mAdView=findViewById(R.id.adViewOVU);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Fallback when the AdMob banner fails: a 320x50 Unity banner is loaded and added
                // to the bannerAdsUni layout.
                BannerView bottomBanner = new BannerView(TheOvulationCalculator.this, bannerAdUnity, new UnityBannerSize(320, 50));
                bottomBanner.load();
                bannerAdsUni.addView(bottomBanner);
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


        lunarCardView=findViewById(R.id.lunarCardView);

        Spinner spinner=findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);

        buttonBack = findViewById(R.id.backAeroOvuCalculator);

        // by default viewCard is Invisible
        // it is made visible when the user has picked a date and clicks the calculate button
        lunarCardView.setVisibility(View.INVISIBLE);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TheOvulationCalculator.this, StartActivity.class);
                startActivity(i);
                finish();
            }
        });

        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.selected_item,items);
        adapter.setDropDownViewResource(R.layout.spin_dropdown);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(adapter);

        btnOuv = findViewById(R.id.ouvDate);
        periodDate = findViewById(R.id.tv1);
        toFromDate = findViewById(R.id.toFromDate);
        bornDate = findViewById(R.id.bornDate);
        btnOuv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides earlier results so the card does not show dates from a previous pick until
                // calculate is pressed again.
                lunarCardView.setVisibility(View.INVISIBLE);
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today's date, taken from the Calendar read just above.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TheOvulationCalculator.this,R.style.datepickerCustom,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                yearP=year;
                                monthOfYearP=monthOfYear;
                                dayOfMonthP=dayOfMonth;
                                // Shown as day-month-year without zero padding, with the month
                                // shifted from zero-based to 1 to 12 for display.
                                periodDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                btnOuv.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                btnOuv.setBackgroundTintList(ContextCompat.getColorStateList(TheOvulationCalculator.this, R.color.tcl));
                                btnOuv.setTextColor(ContextCompat.getColorStateList(TheOvulationCalculator.this, R.color.white));

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // periodDate is filled only by onDateSet in this code, so non-empty text means
                // yearP, monthOfYearP and dayOfMonthP hold a picked date.
                if(periodDate.getText().toString().isEmpty())
                {
                    Toast.makeText(TheOvulationCalculator.this, "Please select Date", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    if(cycleLength==0)
                    {
                        Toast.makeText(TheOvulationCalculator.this,"please select day period",Toast.LENGTH_SHORT).show();
                    }
                    // The window starts cycleLength - 16 days after the chosen date. For example, a
                    // cycle length of 28 gives 12, and the window spans day 12 to day 16.
                    // Across 20..45, the start ranges from 4 to 29.
                    int period=cycleLength-20+4;

                    // monthOfYearP is zero-based from DatePicker, while LocalDate.of expects 1 to
                    // 12, hence the +1.
                    LocalDate fromDate = LocalDate.of(yearP,monthOfYearP+1,dayOfMonthP);
                    LocalDate windowStart = fromDate.plusDays(period);
                    // LocalDate.toString yields yyyy-MM-dd for four-digit years, the pattern
                    // formatdate parses.
                    windowStartIso = windowStart.toString();
                    windowStartText=formatdate(windowStartIso);
                    LocalDate windowEnd = fromDate.plusDays(period+4);
                    windowEndIso = windowEnd.toString();
                   windowEndText=formatdate(windowEndIso);
                    fertileWindow=windowStartText+" to "+windowEndText;

                    // The due date is cycleLength + 252 days after the chosen date. For example, a
                    // cycle length of 28 gives 280 days, or 40 weeks.
                    int periods=cycleLength-20+272;

                    LocalDate dueDate = fromDate.plusDays(periods);
                    dueDateIso = dueDate.toString();
                    dueDateText=formatdate(dueDateIso);
                    lunarCardView.setVisibility(View.VISIBLE);
                    toFromDate.setText(fertileWindow);
                    bornDate.setText(dueDateText);
                    lunarCardView.setVisibility(View.VISIBLE);

                }
            }

        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
         // Spinner entries are Integers, so their string form always parses and cycleLength ends
         // up between 20 and 45.
         item=parent.getItemAtPosition(position).toString();
        cycleLength=Integer.parseInt(item);
        currentDate=periodDate.getText().toString();
    }

    /**
     * Shows the date string and the number joined directly, with no separator, as a short toast.
     */
    public void dater(String Fdate,int period)
    {
        Toast.makeText(this, Fdate+period, Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button: it starts StartActivity and finishes this activity instead of
        // returning to whatever launched it.
        Intent intent= new Intent(this,StartActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Converts a yyyy-MM-dd string to dd-MM-yyyy by parsing and reformatting, returning null if
     * parsing fails; month 3 and day 5, for example, come back as 05-03 followed by the year.
     */
    public String formatdate(String fdate)
    {

        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat ff = new SimpleDateFormat("dd-MM-yyyy");
        String d = null;
        try {
            d = ff.format(f.parse(fdate));
        } catch (ParseException e) {
            // unparsable input yields null
        }

        return d;
    }

    //for Interstitial
    public void loadInterstitial()
    {
        // Requests an AdMob interstitial and shows it as soon as it loads; both callbacks dismiss
        // the progress dialog opened in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        progress.dismiss();
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(TheOvulationCalculator.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        progress.dismiss();
                        // fall back to a Unity interstitial
                        UnityAds.load(InterstitialAdUnity);
                        // The Unity ad is shown only if isReady reports it loaded at this moment,
                        // right after the load call; otherwise nothing is shown.
                        DisplayUnityInterstitial();
                        mInterstitialAd = null;
                    }
                });
    }

    private void DisplayUnityInterstitial() {
        // Guards show so it is called only for an interstitial that Unity reports as loaded.
        if (UnityAds.isReady(InterstitialAdUnity)) {
            UnityAds.show(TheOvulationCalculator.this, InterstitialAdUnity);
        }
    }
}
