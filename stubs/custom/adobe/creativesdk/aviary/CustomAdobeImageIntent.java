// Stand-in for the image editor SDK's intent builder (not served here): it opens ImageEditorActivity.
package custom.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;

public class CustomAdobeImageIntent {

    public static class Builder {

        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, ImageEditorActivity.class);
        }

        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Builder disableUserLogin() {
            return this;
        }

        public Builder withToolList(ToolsFactory.Tools[] tools) {
            intent.putExtra("tools", tools);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
