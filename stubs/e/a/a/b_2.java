// Stand-in for Share2 (gdut.bsx.share2.Share2, obfuscated as e.a.a.b_2) and its Builder (b_2.b_3): shares one file
// through the system chooser (ACTION_SEND with the content type and the file's content uri).
package e.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class b_2 {
    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;
    private final String title;

    private b_2(b_3 builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.shareFileUri = builder.shareFileUri;
        this.title = builder.title;
    }

    // shareBySystem(): with no content type or no file, nothing is shared
    public void c() {
        if (activity == null || TextUtils.isEmpty(contentType) || shareFileUri == null
                || TextUtils.isEmpty(shareFileUri.toString())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(contentType);
        intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    // Share2.Builder
    public static class b_3 {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String title;

        public b_3(Activity activity) {
            this.activity = activity;
        }

        // build()
        public b_2 j() {
            return new b_2(this);
        }

        // setContentType(String)
        public b_3 k(String contentType) {
            this.contentType = contentType;
            return this;
        }

        // setShareFileUri(Uri)
        public b_3 l(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        // setTitle(String): the chooser title
        public b_3 m(String title) {
            this.title = title;
            return this;
        }
    }
}
