// Stand-in for Share2's FileUtil (gdut.bsx.share2.FileUtil): a content uri for a file,
// served by androidx FileProvider under the authority <package>.share2.fileprovider (declared in the manifest,
// paths in res/xml/share2_file_paths.xml).
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {

    // null when there is no such file (or it can't be served)
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".share2.fileprovider", file);
        } catch (IllegalArgumentException notUnderSharedPaths) {
            return null;
        }
    }
}
