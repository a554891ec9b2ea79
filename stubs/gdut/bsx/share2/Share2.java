// Stand-in for Share2 (gdut.bsx.share2.Share2) and its Builder (Share2.Builder): shares one file
// through the system chooser (ACTION_SEND with the content type and the file's content uri).
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Share2 {
    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;
    private final String title;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.shareFileUri = builder.shareFileUri;
        this.title = builder.title;
    }

    // with no content type or no file, nothing is shared
    public void shareBySystem() {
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

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Share2 build() {
            return new Share2(this);
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        // the chooser title
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
