package com.brimevia.mycase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileNotFoundException;
import java.io.InputStream;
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
        language.LanguageId = 7;
        language.Language = "Deutsch";
        InternalStorage.WriteObject(context, StorageItemType.Language, language);

        Language read = (Language) InternalStorage.ReadObject(context, StorageItemType.Language);
        assertEquals(7, read.LanguageId);
        assertEquals("Deutsch", read.Language);
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadObject(context, StorageItemType.Countries));

        InternalStorage.WriteObject(context, StorageItemType.Language, null);
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadObject(context, StorageItemType.Language));
    }

    @Test
    public void bufferReadsBackAsTextWithoutLineBreaksUntilDeleted() throws Exception {
        InternalStorage.WriteBuffer(context, "notes", "first\nsecond\r\nthird".getBytes(StandardCharsets.UTF_8));
        assertEquals("firstsecondthird", InternalStorage.ReadString(context, "notes"));

        InternalStorage.DeleteObject(context, "notes");
        assertThrows(FileNotFoundException.class, () -> InternalStorage.ReadString(context, "notes"));
    }

    @Test
    public void bitmapIsStoredAsJpegAndMissingAssetGivesNull() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        InternalStorage.WriteBitmap(context, "case", bitmap);

        try (InputStream stored = context.openFileInput("case")) {
            assertEquals(0xFF, stored.read());
            assertEquals(0xD8, stored.read());
        }
        Bitmap read = InternalStorage.ReadBitmap(context, "case");
        assertEquals(4, read.getWidth());
        assertEquals(3, read.getHeight());
        int pixel = read.getPixel(1, 1);
        assertEquals(255, Color.red(pixel), 2);
        assertEquals(0, Color.green(pixel) + Color.blue(pixel), 4);

        assertNull(InternalStorage.LoadDrawableFromAssets(context, "no-such-image.png"));
    }
}
