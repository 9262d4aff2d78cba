/*
 * Drives the text-to-image screen opened with a message extra. One test follows the preview as the
 * text, style, alignment, size, text and border colours and background fill change; the other
 * covers saving, where the screen shows an explaining dialog, requests storage permissions, writes
 * a JPEG only on a grant, and then shares the file through the app's provider. The permission
 * answer is built by hand and handed back to the screen as the result of the system request, and
 * saved files are counted in the external storage folder the app writes to.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;
import com.zenlatia.masejati.ui.customView.colorpicker.ColorPicker;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Text to image, and the storage permission helper's grant / deny branches. */
@RunWith(RobolectricTestRunner.class)
public class TextToImageTest extends ScreenTest {

    /**
     * The two storage permissions in the order the screen requests them; the test compares this
     * array with the requested one and reuses it in the answer.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private TextToImageActivity screen;

    private void openWith(String message) {
        Application app = RuntimeEnvironment.getApplication();
        screen = open(TextToImageActivity.class,
                new Intent(app, TextToImageActivity.class).putExtra("message", message)).get();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the picker's colour button at the index; returns that colour. */
    private int pickColor(View tool, int index) {
        // Relies on the picker dialog's custom view holding one child per entry of
        // ColorPicker.COLORS, in the same order.
        click(tool);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(((ViewGroup) picker.getCustomView()).getChildAt(index));
        return ColorPicker.COLORS[index];
    }

    /** Answers the system's permission screen as Android does. */
    private void answerPermissionRequest(int result) {
        // The permission request shows up as a started activity; delivering the answer as its
        // result, with the names and one result per permission, reaches the screen as if the user
        // had chosen.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
    }

    private static File[] savedImages() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Zenlatia/Masejati").listFiles();
        // listFiles gives null while the folder does not exist, which counts as no saved image.
        return files == null ? new File[0] : files;
    }

    @Test
    public void previewFollowsTextAndTools() {
        openWith("صداقتنا أجمل حكاية");
        assertEquals("صداقتنا أجمل حكاية", screen.tvImgFromText.getText().toString());
        screen.etMessage.setText("نص جديد");
        assertEquals("نص جديد", screen.tvImgFromText.getText().toString());

        click(screen.imgTextBold);
        assertEquals(Typeface.BOLD, screen.tvImgFromText.getTypeface().getStyle());
        click(screen.imgTextItalic);
        assertEquals(Typeface.BOLD_ITALIC, screen.tvImgFromText.getTypeface().getStyle());
        // turning one off keeps the other
        click(screen.imgTextBold);
        assertEquals(Typeface.ITALIC, screen.tvImgFromText.getTypeface().getStyle());
        // From italic only, bold on and then italic off leaves plain bold.
        click(screen.imgTextBold);
        click(screen.imgTextItalic);
        assertEquals(Typeface.BOLD, screen.tvImgFromText.getTypeface().getStyle());
        click(screen.imgTextAlignLeft);
        // Gravity also holds vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.LEFT, screen.tvImgFromText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        click(screen.imgTextSize);
        MaterialDialog sizeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) ((ViewGroup) sizeDialog.getCustomView()).getChildAt(1)).setProgress(20);
        click(sizeDialog.getActionButton(DialogAction.POSITIVE));
        // Text size is read in pixels, so 30 sp is scaled by the display's scaledDensity.
        float density = screen.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(30 * density, screen.tvImgFromText.getTextSize(), 0.01);
        assertEquals(30, PrefManager.getInstance(screen).getPreferences("font_size", 14));

        int textColor = pickColor(screen.imgColorText, 6);
        assertEquals(textColor, screen.tvImgFromText.getCurrentTextColor());
        int borderColor = pickColor(screen.imgColorBorder, 0);
        // The border colour is applied as the text's shadow colour.
        assertEquals(borderColor, screen.tvImgFromText.getShadowColor());

        click(screen.imgColorFill);
        assertEquals(View.VISIBLE, screen.clColorFillBackground.getVisibility());
        // before any pick: pink, and pink to the primary colour
        int pink = screen.getColor(R.color.pink);
        click(screen.findViewById(R.id.rb_two_colors));
        // Tapping the first gradient entry applies a two-colour gradient made of the current first
        // and second fill colours.
        click(screen.recyclerGradientColors.getChildAt(0));
        assertArrayEquals(new int[]{pink, screen.getColor(R.color.colorPrimary)},
                ((GradientDrawable) screen.tvImgFromText.getBackground()).getColors());
        click(screen.findViewById(R.id.rb_single_color));
        assertEquals(pink, ((ColorDrawable) screen.tvImgFromText.getBackground()).getColor());
        // Once a colour is picked for the first slot, the single-colour fill follows it at once.
        int color1 = pickColor(screen.imgColor1, 10);
        assertEquals(color1, ((ColorDrawable) screen.tvImgFromText.getBackground()).getColor());
        click(screen.findViewById(R.id.rb_two_colors));
        assertEquals(View.VISIBLE, screen.recyclerGradientColors.getVisibility());
        int color2 = pickColor(screen.imgColor2, 21);
        click(screen.recyclerGradientColors.getChildAt(0));
        GradientDrawable gradient = (GradientDrawable) screen.tvImgFromText.getBackground();
        assertArrayEquals(new int[]{color1, color2}, gradient.getColors());
    }

    @Test
    public void saveAsksForStorageAndWritesJpegOnlyWhenGrantedThenSharesThroughProvider() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        openWith("");
        click(screen.imgSave);
        // An empty message stops the save with a snackbar before any dialog or permission request.
        assertEquals(app.getString(R.string.activity_decoration_snackbar_msg_is_empty), snackbar(screen));

        screen.etMessage.setText("صداقتنا أجمل حكاية");
        click(screen.imgSave);
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_text_to_image_message), alert.getContentView().getText().toString());
        click(alert.getActionButton(DialogAction.POSITIVE));
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        // Denied: nothing is written.
        assertEquals(0, savedImages().length);

        click(screen.imgSave);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The app-level grant makes later permission checks pass; the answer alone only feeds the
        // result callback.
        shadowOf(app).grantPermissions(STORAGE);
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        File[] images = savedImages();
        assertEquals(1, images.length);
        try (FileInputStream in = new FileInputStream(images[0])) {
            // A JPEG file starts with the bytes FF D8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Zenlatia/Masejati"));

        // granted now: sharing goes straight on without the dialog
        click(screen.imgShare);
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual send intent, with the image
        // given as a content URI from the app's provider.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenlatia.masejati.provider", image.getAuthority());
        assertEquals("image/*", share.getType());
        click(screen.imgWhatsApp);
        // The second share button builds the same kind of chooser but fixes the target package.
        share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
    }
}
