/*
 * Home screen: its buttons open the cut or stickers screens, or ask any app for an image and open
 * the share screen with the picked image's Uri.
 */
package premium.photo.studio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import premium.photo.studio.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onCut(View view) {
        startActivity(new Intent(this, PhotoCutActivity.class));
    }

    public void onStickers(View view) {
        startActivity(new Intent(this, StickersActivity.class));
    }

    public void onShare(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // 10001 ties the picker's answer to the check in onActivityResult.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes do nothing; the Uri travels as a string extra
        // named imageUri.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, PhotoShareActivity.class).putExtra("imageUri", data.getData().toString()));
        }
    }
}
