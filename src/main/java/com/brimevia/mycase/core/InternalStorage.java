/*
 * Persists app data as private files in the app's internal storage. Serializable objects are saved
 * by object streams under a file name built from a StorageItemType, while raw byte buffers, UTF-8
 * text and bitmaps use caller-given keys. Passing null to a writer deletes that file instead of
 * writing it. Readers throw when the file is missing or unreadable, while the asset bitmap loader
 * returns null on failure.
 */
package com.brimevia.mycase.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class InternalStorage {

    private InternalStorage() { }

    private static final String KeyPrefix = "mcKeyPrefix";

    public static void WriteObject(Context context, StorageItemType storageItemType, Object objectToWrite) throws IOException {
        // The file name is the prefix plus the ordinal in hex, so Countries with ordinal 5 maps to
        // KeyPrefix + "5"; reordering the enum would point at other files.
        String name = KeyPrefix + Integer.toHexString(storageItemType.ordinal());
        WriteObject(context, name, objectToWrite);
    }

    public static Object ReadObject(Context context, StorageItemType storageItemType) throws IOException, ClassNotFoundException {
        String name = KeyPrefix + Integer.toHexString(storageItemType.ordinal());
        return ReadObject(context, name);
    }

    private static void WriteObject(Context context,  String key, Object objectToWrite) throws IOException {
        // Null means remove the stored entry, so a later read fails instead of returning stale
        // data.
        if(objectToWrite == null) {
            DeleteObject(context, key);
        } else {
            FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            try {
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(objectToWrite);
                os.close();
            } finally {
                fos.close();
            }
        }
    }

    public static void DeleteObject(Context context, String key) {
        // A null or empty key is ignored instead of being passed on as a file name.
        if(key == null || key.isEmpty())
            return;
        context.deleteFile(key);
    }

    private static Object ReadObject(Context context, String key) throws IOException, ClassNotFoundException {
        // openFileInput throws FileNotFoundException when nothing was stored under this key.
        FileInputStream fis = context.openFileInput(key);

        ObjectInputStream is = null;
        try {
            is = new ObjectInputStream(fis);
            return is.readObject();
        } finally {
            fis.close();
            if (is != null)
                is.close();
        }
    }


    /**
     * Returns null on any failure, such as a missing asset or a decode error, so callers must
     * check the result.
     */
    public static Bitmap LoadDrawableFromAssets(Context context, String assetName) {
        InputStream ims = null;
        try {
            ims = context.getAssets().open(assetName);
            return BitmapFactory.decodeStream(ims);
        }
        catch(Exception ex) {
            return null;
        } finally {
            if (ims != null) {
                try {
                ims.close();
                } catch (Exception ex) {
                    // closing failure is ignored
                }
            }
        }
    }

    /**
     * Replaces any earlier content under the key.
     */
    public static void WriteBuffer(Context context, String key, byte[] bytesToWrite) throws IOException {
        if(bytesToWrite == null) {
            DeleteObject(context, key);
        } else {
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput(key, Context.MODE_PRIVATE);
                fos.write(bytesToWrite);
                fos.flush();
                fos.close();
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }
    /**
     * Lines are appended without their terminators, so "a\nb" is read back as "ab".
     */
    public static String ReadString(Context context, String key) throws IOException {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        try {
            fis = context.openFileInput(key);
            isr = new InputStreamReader(fis, "UTF-8");
            bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();
        } finally {
            if (fis!=null)
                fis.close();
            if (isr != null)
                isr.close();
            if (bufferedReader != null)
                bufferedReader.close();
        }
    }

    public static Bitmap ReadBitmap(Context context, String key) throws IOException {
        FileInputStream fis = null;

        try {
            fis = context.openFileInput(key);
            // decodeStream returns null rather than throwing when the data is not a decodable
            // image.
            return BitmapFactory.decodeStream(fis);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    public static void WriteBitmap(Context context, String key, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            DeleteObject(context, key);
        } else {
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput(key, Context.MODE_PRIVATE);
                // Stored as JPEG at quality 100, so any transparency is lost when read back.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }
}
