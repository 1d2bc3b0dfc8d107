/*
 * Shows the image named by the imageUri extra, sends it to other apps and opens the Creative SDK
 * image editor on it. Sharing uses ACTION_SEND with the image as EXTRA_STREAM, either aimed at one
 * installed package or left open to any app. Editor results arrive under request code 10002,
 * replace imageUri with the edited output and refresh the preview. The framesEditor extra makes
 * Home also finish the activity held in SingletonUtils.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.google.android.gms.ads.AdRequest;

import custom.adobe.creativesdk.aviary.CustomAdobeImageIntent;

import premium.photo.studio.R;
import premium.photo.studio.databinding.ActivityPhotoShareBinding;
import premium.photo.studio.utils.SingletonUtils;

public class PhotoShareActivity extends AppCompatActivity {

    private ActivityPhotoShareBinding binding;

    private Uri imageUri;
    /**
     * Comes from the intent extra with default false, and is read only by onHome.
     */
    private boolean framesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_share);
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        framesEditor = getIntent().getBooleanExtra("framesEditor", false);

        onUpdateUI();

        /*--------ADS--------*/
        binding.adView.loadAd(new AdRequest.Builder().addTestDevice("BC6F63593308FFB7310EB4D20C787601").build());
        /*--------ADS--------*/
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed edit keeps the current imageUri and preview.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 10002:
                // 10002 matches the request code used in onEdit; the editor returns its output URI
                // under this extra.
                imageUri = data.getParcelableExtra("extra-output-uri");
                onUpdateUI();
                break;

            default:
                break;
        }

    }

    private void onUpdateUI() {
        binding.ivPhoto.setImageURI(imageUri);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * The explicit package is set only after the install check; if that check fails, a toast shows
     * and no activity starts.
     */
    private void sharingToSocialMedia(String application) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);

        if (checkAppInstall(application)) {
            share.setPackage(application);
            startActivity(share);
        } else
            Toast.makeText(getApplicationContext(), "Installed application first", Toast.LENGTH_LONG).show();

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false.
     */
    private boolean checkAppInstall(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onEdit(View view) {

        // The array length must match the entries 0 to 16; adding a tool without raising the
        // length throws ArrayIndexOutOfBoundsException.
        ToolsFactory.Tools[] mTools = new ToolsFactory.Tools[17];
        mTools[0] = ToolsFactory.Tools.ENHANCE;
        mTools[1] = ToolsFactory.Tools.EFFECTS;
        mTools[2] = ToolsFactory.Tools.CROP;
        mTools[3] = ToolsFactory.Tools.ADJUST;
        mTools[4] = ToolsFactory.Tools.SHARPNESS;
        mTools[5] = ToolsFactory.Tools.FOCUS;
        mTools[6] = ToolsFactory.Tools.VIGNETTE;
        mTools[7] = ToolsFactory.Tools.ORIENTATION;
        mTools[8] = ToolsFactory.Tools.PERSPECTIVE;
        mTools[9] = ToolsFactory.Tools.SPLASH;
        mTools[10] = ToolsFactory.Tools.DRAW;
        mTools[11] = ToolsFactory.Tools.TEXT;
        mTools[12] = ToolsFactory.Tools.MEME;
        mTools[13] = ToolsFactory.Tools.BLEMISH;
        mTools[14] = ToolsFactory.Tools.BLUR;
        mTools[15] = ToolsFactory.Tools.REDEYE;
        mTools[16] = ToolsFactory.Tools.WHITEN;
        Intent imageEditorIntent = new CustomAdobeImageIntent.Builder(this)
                .setData(imageUri)
                .disableUserLogin()
                .withToolList(mTools)
                .build();
        // The edited result comes back to onActivityResult under this same request code.
        startActivityForResult(imageEditorIntent, 10002);

    }

    public void onShareFacebook(View view) {
        sharingToSocialMedia("com.facebook.katana");
    }

    public void onShareOther(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // No package is set here, so any app that handles ACTION_SEND for images may receive the
        // photo together with the typed text.
        share.putExtra(Intent.EXTRA_TEXT, binding.editTextContentShare.getText());
        startActivity(share);
    }

    public void onHome(View view) {
        if (framesEditor) {
            try {
                // Any exception, including one from a null temporaryActivity, is swallowed so Home
                // still goes back.
                SingletonUtils.getInstance().temporaryActivity.finish();
            } catch (Exception e) {
            }
        }
        onBackPressed();
    }
}
