/*
 * Shows the splash screen with a custom font, starts loading online data and opens MainActivity
 * after three seconds. If the user opens the privacy policy link first, the timed jump is skipped
 * and onResume opens MainActivity once the user comes back.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import premium.photo.studio.MainApplication;
import premium.photo.studio.R;
import premium.photo.studio.utils.AndroidUtils;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Set only when openUrl returns without throwing.
     */
    private boolean privacyPolicyOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        MainApplication.getInstance().loadOnlineData();

        String customFont = "fonts/SVN-Amperzand.ttf";
        Typeface typeface = Typeface.createFromAsset(getAssets(), customFont);
        TextView textView = findViewById(R.id.app_name);
        textView.setTypeface(typeface);

        View tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(v -> {
            try {
                AndroidUtils.openUrl(this, getString(R.string.online_privacy_policy));
                privacyPolicyOpened = true;
            } catch (Exception e) {
            }
        });

        // Skipped once the policy page has been opened, so MainActivity does not start while the
        // page is in front; onResume handles that case.
        new Handler().postDelayed(() -> {

            if (!privacyPolicyOpened) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // don't allow back press during splash
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume the flag is still false, so only a return from the policy page
        // navigates here.
        if (privacyPolicyOpened) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }
}
