package com.zenlatia.masejati.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.entity.enums.ShareMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * helper to handle new files and write to they're content
 */
public class FileUtils {
    public static final String REMOTE_CONFIG_FILE_NAME = "cache_r.m";

    /**
     * Create an Image from text of the seleted TextView and Share or store it to physical storage
     *
     * @param context      activity context
     * @param messageText  text to write in the Image
     * @param shareMethods what share method do we should use to share created Image
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void createImageFromText(final Context context, @NotNull TextView messageText, final ShareMethod shareMethods) {
        final String text = messageText.getText().toString();
        // Images go to a fixed folder on shared external storage. The mkdirs result is ignored, so
        // a missing folder only surfaces when the output stream fails below.
        final File outputDir = new File(Environment.getExternalStorageDirectory(), "Zenlatia/Masejati" + File.separator);
        outputDir.mkdirs();

        // Named by the current time in milliseconds, so saves made in different milliseconds never
        // overwrite each other.
        final File imgFile = new File(outputDir + File.separator + System.currentTimeMillis() + ".jpg");
        try {
            messageText.setDrawingCacheEnabled(true);
            messageText.buildDrawingCache();
            // Null when the cache can't be built; that ends in the failure toast below.
            Bitmap bitmap = messageText.getDrawingCache();
            // Copied so the image survives the drawing cache being destroyed and recycled at the end.
            final Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // 100 is the highest JPEG quality. The stream is closed before sharing, so the file is
            // complete when another app opens it.
            try (FileOutputStream out = new FileOutputStream(imgFile)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            switch (shareMethods) {
                case NONE:
                    // The '#' in the string resource is replaced by a line break and the folder
                    // name.
                    Toast.makeText(context, context.getString(R.string.activity_text_to_image_image_saved_toast)
                            .replace("#",
                                    "\n\"Zenlatia/Masejati\""), Toast.LENGTH_SHORT).show();
                    break;
                case NORMAL:
                    IntentUtils.share(context, text, imgFile, ShareMethod.NORMAL);
                    break;
                case WHATSAPP:
                    IntentUtils.share(context, text, imgFile, ShareMethod.WHATSAPP);
                    break;
            }
            messageText.destroyDrawingCache();
            messageText.setDrawingCacheEnabled(false);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.activity_text_to_image_image_save_failed_toast),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * read a remote config as an object from local file
     *
     * @return a map includes local Remote config, or null if it can't be read
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> read(String fileName) {
        // read and write build the same GCM/cache path under the app's files directory, so a name
        // written by write is found here.
        File cacheFileDir = new File(Init.getContext().getFilesDir().getAbsolutePath() + File.separator + "GCM" + "/" + "cache");
        // Stays null if the file is missing, unreadable, or does not hold a Map; all such
        // exceptions are caught.
        Map<String, Object> defaultMap = null;
        try (ObjectInputStream objectInput = new ObjectInputStream(new FileInputStream(cacheFileDir + File.separator + fileName))) {
            defaultMap = (Map<String, Object>) objectInput.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultMap;
    }

    /**
     * write a remote config or an object to local file storage
     *
     * @param object is a remote config or an object to write
     * @return true if it successful. and false if any exception occurs when trying a file to write object inside
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static boolean write(Object object, String fileName) {
        File cachefileDir = new File(Init.getContext().getFilesDir().getAbsolutePath() + File.separator
                + "GCM" + "/" + "cache");
        // The directory is created on the first write.
        if (!cachefileDir.exists()) {
            cachefileDir.mkdirs();
        }
        // Overwrites any file of the same name. The object and everything it references must be
        // Serializable, or the write fails and false is returned.
        try (ObjectOutput objectOutput = new ObjectOutputStream(new FileOutputStream(cachefileDir + File.separator
                + fileName))) {
            objectOutput.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
