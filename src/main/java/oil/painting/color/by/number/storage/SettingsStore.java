/*
 * Wraps the default SharedPreferences with typed getters and setters and writes bitmaps as PNG
 * files. Lists are stored as one string joined with a single separator and split back on read, so
 * elements must not contain that separator. Setters call requireKey first, which throws
 * NullPointerException on a null key, and commit with apply(), which writes to disk
 * asynchronously. saveImage builds a path in the external files directory and hands it to
 * writeBitmap, which reports success only when creating, compressing and closing the file all
 * succeed.
 */
package oil.painting.color.by.number.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import common.text.decoder.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class SettingsStore {
    private SharedPreferences prefs;

    public SettingsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // This function will create a PNG file at the given path for the given bitmap
    private boolean writeBitmap(String path, Bitmap bitmap) {
        // Stays false on every early exit; true is returned only at the final three-way check.
        boolean compressed = false;
        if (path != null) {
            if (bitmap != null) {
                File file = new File(path);
                if (file.exists()) {
                    // An existing file that cannot be deleted makes the method return false
                    // without writing anything.
                    if (!file.delete()) {
                        return false;
                    }
                }
                boolean created = false;
                try {
                    // If createNewFile throws, created stays false and the method returns false
                    // even when the PNG is then written.
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fileOutputStream = null;
                boolean closed = false;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    return false;
                } catch (Throwable throwable) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    throw throwable;
                }
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    closed = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (created && compressed && closed) {
                    return true;
                }
            }
        }
        return false;
    }

    public void requireKey(String key) {
        Objects.requireNonNull(key);
    }

    // Get key based on boolean
    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    // Get key based on Integer
    public int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }

    // Get key based on IntList
    public ArrayList<Integer> getIntList(String key) {
        // A missing key yields "", which TextUtils.split turns into an empty array and so an empty
        // list. Any token that is not an integer throws NumberFormatException.
        String pref = this.prefs.getString(key, "");
        ArrayList<String> array = new ArrayList(Arrays.asList(TextUtils.split(pref, StringDecoder.decode(""))));
        ArrayList<Integer> intArray = new ArrayList();
        Iterator it = array.iterator();
        while (it.hasNext()) {
            intArray.add(Integer.parseInt((String) it.next()));
        }
        return intArray;
    }

    // Get key based on StringList
    public ArrayList<String> getStringList(String key) {
        // Same splitting as getIntList; a missing key gives an empty list.
        return new ArrayList(Arrays.asList(TextUtils.split(this.prefs.getString(key, ""), StringDecoder.decode(""))));
    }

    // Set boolean to a key
    public void putBoolean2(String key, boolean value) {
        requireKey(key);
        this.prefs.edit().putBoolean(key, value).apply();
    }

    // Set int to a key
    public void putInt2(String key, int value) {
        requireKey(key);
        this.prefs.edit().putInt(key, value).apply();
    }

    // Set IntList to a key
    public void putIntList(String key, ArrayList<Integer> list) {
        requireKey(key);
        // Stores each Integer's decimal text joined by the separator, the form getIntList parses
        // back.
        this.prefs.edit().putString(key, TextUtils.join(StringDecoder.decode(""), (Integer[]) list.toArray(new Integer[list.size()]))).apply();
    }

    // Set StringList to a key
    public void putStringList(String key, ArrayList<String> list) {
        requireKey(key);
        this.prefs.edit().putString(key, TextUtils.join((CharSequence) StringDecoder.decode(""), list.toArray(new String[list.size()]))).apply();
    }

    // Images are saved in the app's external files directory and it will return the path
    public String saveImage(Context context, String imageName, Bitmap bitmap) {
        // A null name or bitmap returns null without touching the disk.
        if (imageName == null || bitmap == null) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        // Returns null when external storage is unavailable and there is no files directory.
        if (externalFilesDir == null) {
            return null;
        }
        String path = externalFilesDir.getPath() + "/" + imageName;
        // When the directory path is empty, the path is returned without writing the bitmap.
        if (externalFilesDir.getPath().equals("")) {
            return path;
        }
        return writeBitmap(path, bitmap) ? path : null;
    }

    //Remove the key
    public void remove2(String key) {
        // Unlike the setters, this does not call requireKey first.
        this.prefs.edit().remove(key).apply();
    }

    // Other names used by GalleryFragment4 for the methods above
    public void putInt(String key, int value) {
        // Aliases that forward unchanged to putInt2, putBoolean2 and saveImage.
        putInt2(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public String saveBitmap(Context context, String imageName, Bitmap bitmap) {
        return saveImage(context, imageName, bitmap);
    }
}
