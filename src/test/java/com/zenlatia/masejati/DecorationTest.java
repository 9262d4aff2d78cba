/*
 * Covers the decoration screen end to end: the empty-text snackbar, choosing a style, copying and
 * sharing the decorated text, and cancelling. It also checks that DecorationHelper.decorate maps
 * indexes 0 to 11 to the style methods in preview order. Index 0 keeps the text, and so does any
 * index outside 0 to 11. The screen's one button toggles between decorating and cancelling, and
 * its label follows.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.ui.activity.DecorationActivity;
import com.zenlatia.masejati.utils.DecorationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

/** Decoration, and DecorationHelper.decorate's style index. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTest extends ScreenTest {

    private static final String MESSAGE = "صداقتنا أجمل حكاية";

    @Test
    public void chosenStyleDecoratesCancelRestoresAndActionsUseTheText() {
        Application app = RuntimeEnvironment.getApplication();
        // as the drawer item opens it
        DecorationActivity decoration = open(DecorationActivity.class,
                new Intent(app, DecorationActivity.class).putExtra("message", "")).get();

        // Empty text gives a snackbar instead of the style chooser.
        decoration.btnDecoration.performClick();
        idle();
        assertEquals(app.getString(R.string.activity_decoration_snackbar_msg_is_empty), snackbar(decoration));

        decoration.etMsgDecoration.setText(MESSAGE);
        decoration.btnDecoration.performClick();
        idle();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Item 9 of the chooser's list gives the ballot-box style, which is index 9 in decorate's
        // order.
        shadowOf((ListView) chooser.getCustomView()).performItemClick(9);
        idle();
        assertEquals(DecorationHelper.toBallotBoxArabic(MESSAGE), decoration.etMsgDecoration.getText().toString());
        assertEquals(app.getString(R.string.activity_decoration_btn_cancel_decoration),
                decoration.btnDecoration.getText().toString());

        // the decorated text leaves the screen
        String decorated = decoration.etMsgDecoration.getText().toString();
        // Copy puts the decorated text, not the original, on the clipboard.
        decoration.imgCopy.performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(decorated, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        decoration.imgShare.performClick();
        idle();
        // Share starts a chooser whose wrapped Intent, under EXTRA_INTENT, carries the text.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(decorated, shared.getStringExtra(Intent.EXTRA_TEXT));
        decoration.imgWhatsApp.performClick();
        idle();
        shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This action also sets the target package on the wrapped Intent.
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(decorated, shared.getStringExtra(Intent.EXTRA_TEXT));

        // A second press cancels, so the original text and the first label come back.
        decoration.btnDecoration.performClick();
        idle();
        assertEquals(MESSAGE, decoration.etMsgDecoration.getText().toString());
        assertEquals(app.getString(R.string.activity_decoration_btn_decoration),
                decoration.btnDecoration.getText().toString());
    }

    @Test
    public void decorateIndexPicksTheStyleInPreviewOrderAndElseKeepsTheText() {
        // Mixes Latin letters, digits and Arabic letters so that every style has something to
        // change.
        String text = "ab 12 بتثجدزو";
        List<UnaryOperator<String>> styles = Arrays.asList(t -> t,
                DecorationHelper::toOverlineUnderlineArabic, DecorationHelper::toLookalikeUnicode,
                DecorationHelper::toStrikethrough, DecorationHelper::toDotBelowNoise,
                DecorationHelper::toDoubleTildeAbove, DecorationHelper::toNormalizedArabic,
                DecorationHelper::toSmileyUnderline, DecorationHelper::toAccentedHeart,
                DecorationHelper::toBallotBoxArabic, DecorationHelper::toSubscript,
                DecorationHelper::toSuperscriptGlitch);
        Set<String> results = new HashSet<>();
        for (int i = 0; i < styles.size(); i++) {
            assertEquals(styles.get(i).apply(text), DecorationHelper.decorate(i, text));
            results.add(DecorationHelper.decorate(i, text));
        }
        // Twelve distinct outputs show that no two indexes give the same result for this text.
        assertEquals(12, results.size());
        assertEquals(text, DecorationHelper.decorate(-1, text));
        // 12 is one past the last index, so the text comes back unchanged.
        assertEquals(text, DecorationHelper.decorate(12, text));
        // style 1 wraps every digit alike
        for (char digit = '0'; digit <= '9'; digit++) {
            // Each digit is put in brackets, and each of the three characters is followed by a
            // combining overline and a combining low line.
            assertEquals("(\u0305\u0332" + digit + "\u0305\u0332)", DecorationHelper.decorate(1, String.valueOf(digit)));
        }
    }
}
