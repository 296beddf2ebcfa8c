package baby.gender.predictor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Home screen and launcher: opens each of the four screens with the addCount extra that their
 * onCreate reads.
 */
public class StartActivity extends AppCompatActivity {
    int cnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The count this screen was started with is handed on; started without it, it is 0.
        cnt = getIntent().getIntExtra("addCount", 0);
        open(R.id.btnGenderPrediction, MainActivity.class);
        open(R.id.btnLunarAge, AgeCalculator.class);
        open(R.id.btnGenderDreams, BabyGenderDreamsActivty.class);
        open(R.id.btnOvulation, TheOvulationCalculator.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, screen);
                intent.putExtra("addCount", cnt);
                startActivity(intent);
                // Every screen starts a new home screen when it goes back.
                finish();
            }
        });
    }
}
