// Stand-in for the image editor SDK's editor (not served here). It has no tools: it saves the
// image again to a new file and returns its Uri.
package custom.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class ImageEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String output = "edited_" + System.currentTimeMillis() + ".png";
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream out = openFileOutput(output, MODE_PRIVATE)) {
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra("extra-output-uri", Uri.fromFile(getFileStreamPath(output))));
        } catch (Exception e) {
            // an unreadable image: cancelled
        }
        finish();
    }
}
