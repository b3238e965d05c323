/*
 * Tests InternalStorage on the app's private files. It covers serialized objects kept in one file
 * per StorageItemType, raw byte buffers read back as text, and bitmaps stored as JPEG. A
 * ContextWrapper records the streams InternalStorage opens, so the tests can check that they are
 * closed after a failed write or read. Reading a type that was never written throws
 * FileNotFoundException, and writing null under a type deletes its file.
 */
package com.brimevia.mycase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternalStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void objectIsStoredByTypeAndNullDeletesIt() throws Exception {
        Language language = new Language();
        // LanguageId and Language are public fields and are set directly.
        language.LanguageId = 7;
        language.Language = "Deutsch";
        InternalStorage.WriteObject(context, StorageItemType.Language, language);

        Language read = (Language) InternalStorage.ReadObject(context, StorageItemType.Language);
        assertEquals(7, read.LanguageId);
        assertEquals("Deutsch", read.Language);
        // A type that was never written has no file, so reading it throws instead of returning
        // null.
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadObject(context, StorageItemType.Countries));

        // Writing null removes the stored file, as the next read shows.
        InternalStorage.WriteObject(context, StorageItemType.Language, null);
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadObject(context, StorageItemType.Language));
    }

    @Test
    public void failedObjectWriteOrReadClosesTheFile() throws Exception {
        FileOutputStream[] written = new FileOutputStream[1];
        FileInputStream[] read = new FileInputStream[1];
        // The overrides only record the stream each open returns and leave the behaviour
        // unchanged, so the test can inspect the file descriptor afterwards.
        Context recording = new ContextWrapper(context) {
            @Override
            public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
                return written[0] = super.openFileOutput(name, mode);
            }

            @Override
            public FileInputStream openFileInput(String name) throws FileNotFoundException {
                return read[0] = super.openFileInput(name);
            }
        };
        // A plain Object is not Serializable, so serialization throws after the output file has
        // already been opened.
        assertThrows(NotSerializableException.class,
                () -> InternalStorage.WriteObject(recording, StorageItemType.Language, new Object()));
        // An invalid descriptor means the stream was closed even though the exception was thrown.
        assertFalse(written[0].getFD().valid());

        // An empty file under the Language key, as a cut-short write leaves it.
        InternalStorage.WriteBuffer(context, "mcKeyPrefix7", new byte[0]);
        // Deserializing zero bytes reaches end of stream while reading the stream header, so
        // EOFException surfaces, and the input file must still be closed.
        assertThrows(EOFException.class, () -> InternalStorage.ReadObject(recording, StorageItemType.Language));
        assertFalse(read[0].getFD().valid());
    }

    @Test
    public void bufferReadsBackAsTextWithoutLineBreaksUntilDeleted() throws Exception {
        // Both line endings are dropped and the lines are joined directly, so
        // first\nsecond\r\nthird reads back as firstsecondthird.
        InternalStorage.WriteBuffer(context, "notes", "first\nsecond\r\nthird".getBytes(StandardCharsets.UTF_8));
        assertEquals("firstsecondthird", InternalStorage.ReadString(context, "notes"));

        // DeleteObject takes a raw file name, so it also removes files written as buffers.
        InternalStorage.DeleteObject(context, "notes");
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadString(context, "notes"));
    }

    @Test
    public void bitmapIsStoredAsJpegAndMissingAssetGivesNull() throws Exception {
        // A 4 by 3 bitmap filled with solid red.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        InternalStorage.WriteBitmap(context, "case", bitmap);

        try (InputStream stored = context.openFileInput("case")) {
            // FF D8 is the JPEG start-of-image marker, which shows that the file holds JPEG bytes.
            assertEquals(0xFF, stored.read());
            assertEquals(0xD8, stored.read());
        }
        Bitmap read = InternalStorage.ReadBitmap(context, "case");
        assertEquals(4, read.getWidth());
        assertEquals(3, read.getHeight());
        int pixel = read.getPixel(1, 1);
        // JPEG is lossy, so the colours are compared with a tolerance: red within 2 of 255, and
        // green plus blue within 4 of 0.
        assertEquals(255, Color.red(pixel), 2);
        assertEquals(0, Color.green(pixel) + Color.blue(pixel), 4);

        // A missing asset yields null instead of an exception.
        assertNull(InternalStorage.LoadDrawableFromAssets(context, "no-such-image.png"));
    }
}
