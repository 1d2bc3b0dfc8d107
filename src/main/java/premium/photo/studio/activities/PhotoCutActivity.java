/*
 * Lets the user trace an area on a photo, preview the cut-out and hand it back through the
 * SingletonUtils shared instance. A HandCropView is created for each loaded photo and records the
 * trace, and ivImageModifier shows the cut bitmap built from that view. The Done button works in
 * two stages set by the cropped flag: the first press builds bmR and switches to the preview, and
 * the second press stores bmR and photoSource in SingletonUtils and finishes. Reset and the slider
 * move between the tracing view and the preview, and the slider also rebuilds bmR.
 */
package premium.photo.studio.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import premium.photo.studio.R;
import premium.photo.studio.databinding.ActivityPhotoCutBinding;
import premium.photo.studio.utils.FunctionUtils;
import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.crop.HandCropView;

public class PhotoCutActivity extends Activity {

    private ActivityPhotoCutBinding binding;
    private Uri photoCutUri;
    private Context mContext;
    /**
     * Stays null until a photo is loaded and is replaced on every load; the button handlers skip
     * their view changes while it is null, and onActivityResult treats null as "no photo yet".
     */
    private HandCropView handCropView;
    private int photoSource = 1; /*1: photo from uri or gallery; 2: photo handed over via SingletonUtils*/
    /**
     * False while the user is tracing, true once a cut preview is shown; it decides which branch
     * Done runs.
     */
    private boolean cropped;

    /**
     * Latest cut result, written by the first Done press and by every slider move, and read by the
     * second Done press.
     */
    private Bitmap bmR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_cut);
        mContext = this;

        binding.ivImageModifier.setRotateTouchCount(3);

        binding.toolChangePhoto.setOnClickListener(v -> pickFromGallery(mGoGallery));
        binding.toolReset.setOnClickListener(v -> {

            // Leaving the preview also restores the Done label and the no-crop checkbox; from the
            // tracing stage Reset only clears the trace.
            if (cropped) {
                cropped = false;
                binding.AviaryAppCompatButtonDone.setText(getString(R.string.feather_crop));

                if (handCropView != null) {
                    binding.checkBoxNoneCrop.setVisibility(View.VISIBLE);
                    binding.viewToolFeather.setVisibility(View.GONE);

                    handCropView.resetView();
                    binding.ivImageModifier.setVisibility(View.GONE);
                    handCropView.setVisibility(View.VISIBLE);
                }
            } else {
                if (handCropView != null) {
                    handCropView.resetView();
                    binding.ivImageModifier.setVisibility(View.GONE);
                    handCropView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.AviaryAppCompatButtonDone.setOnClickListener(v -> {
            if (cropped) {
                // photoSource goes along with the bitmap so the waiting screen knows which source
                // the photo came from.
                SingletonUtils.getInstance().selectedBitmap = bmR;
                SingletonUtils.getInstance().photoSourceWaiting = photoSource;
                finish();
            } else {
                if (handCropView != null) {

                    // Fewer than two points means nothing was traced, so the toast shows and the
                    // early return keeps cropped false.
                    if (HandCropView.points == null || HandCropView.points.size() < 2) {
                        Toast.makeText(PhotoCutActivity.this, "Please select some area to cut first", Toast.LENGTH_LONG).show();
                        return;
                    }

                    binding.toolChangePhoto.setVisibility(View.GONE);
                    binding.checkBoxNoneCrop.setVisibility(View.GONE);
                    binding.viewToolFeather.setVisibility(View.VISIBLE);

                    // The checkbox is negated, so a checked box passes false; the slider's
                    // progress is the second argument.
                    bmR = handCropView.getResultBitmap(!binding.checkBoxNoneCrop.isChecked(), binding.seekBarAlpha.getProgress());
                    binding.ivImageModifier.setImageBitmap(bmR);
                    binding.ivImageModifier.setVisibility(View.VISIBLE);
                    handCropView.setVisibility(View.GONE);
                    binding.AviaryAppCompatButtonDone.setText(getString(R.string.feather_apply));
                }

                // From here on, the next Done press takes the handover branch.
                cropped = true;
            }
        });

        binding.seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (handCropView != null) {
                    // The slider switches to the preview but leaves cropped unchanged, so Done can
                    // still be in its cut stage.
                    binding.checkBoxNoneCrop.setVisibility(View.GONE);
                    binding.viewToolFeather.setVisibility(View.VISIBLE);

                    // Each slider move rebuilds the cut from the crop view; Done hands over this one.
                    binding.ivImageModifier.setImageBitmap(bmR = handCropView.getResultBitmap(!binding.checkBoxNoneCrop.isChecked(), binding.seekBarAlpha.getProgress()));
                    binding.ivImageModifier.setVisibility(View.VISIBLE);
                    handCropView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Source order: an imageUri extra wins, then a bitmap left in SingletonUtils
        // (photoSource becomes 2), otherwise the gallery picker opens.
        String strUri = getIntent().getStringExtra("imageUri");
        if (strUri != null) {
            photoCutUri = Uri.parse(strUri);
        }
        if (photoCutUri != null) {
            handleLoadPhoto(photoCutUri);
        } else if (SingletonUtils.getInstance().selectedBitmap != null) {
            photoSource = 2;
            Bitmap bitmap = SingletonUtils.getInstance().selectedBitmap;
            // The shared field is cleared after being taken, so a later visit to this screen does
            // not reload the same bitmap.
            SingletonUtils.getInstance().selectedBitmap = null;
            handleLoadPhoto(bitmap);
        } else {
            pickFromGallery(mGoGallery);
        }

        /*--------ADS--------*/
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        binding.adView.loadAd(new AdRequest.Builder().addTestDevice("BC6F63593308FFB7310EB4D20C787601").build());
        /*--------ADS--------*/
    }

    /**
     * A constant value, which lets it serve as a case label in onActivityResult.
     */
    private final int mGoGallery = 10001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick closes the screen only while no photo is loaded.
        if (resultCode != RESULT_OK) {
            if (handCropView == null) onBackPressed();
            return;
        }
        switch (requestCode) {
            case mGoGallery:
                // The returned data's URI names the image the user picked.
                handleLoadPhoto(data.getData());
                break;
        }
    }

    /**
     * Decodes the URI with FunctionUtils.getBitmap, then loads the bitmap like any other source.
     */
    private void handleLoadPhoto(Uri uri) {
        Bitmap bitmap = FunctionUtils.getBitmap(this, uri);
        handleLoadPhoto(bitmap);
    }

    private void handleLoadPhoto(Bitmap bitmap) {
        // The old crop view is removed from llRootCrop before the new one is added, so only one
        // tracing surface is present; the preview stays hidden until a cut is made.
        if (handCropView != null) {
            binding.checkBoxNoneCrop.setVisibility(View.GONE);
            binding.viewToolFeather.setVisibility(View.VISIBLE);
            binding.llRootCrop.removeView(handCropView);
            handCropView = null;
        }
        handCropView = new HandCropView(mContext, bitmap);
        binding.llRootCrop.addView(handCropView);
        binding.ivImageModifier.setVisibility(View.INVISIBLE);
    }

    public void onApply() {
        binding.ivImageModifier.getCloneBitmap();
    }

    private void pickFromGallery(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestCode);
    }

}
