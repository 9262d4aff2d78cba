package com.zenlatia.masejati.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenlatia.masejati.R;

import org.jetbrains.annotations.NotNull;

/**
 * helper to copy a message content to clipboard.
 */
public class CopyUtil {

    /**
     * Shows a confirmation snackBar notifying the user that the message was copied.
     *
     * @param context activity context
     */
    public static void showCopiedToast(Context context) {
        ToastUtil.showSnackBar(context, R.string.message_coppied);
    }

    /**
     * Copy a text to clip board and notify the user
     *
     * @param context activity context
     * @param text    text to copy
     */
    public static void copyContent(@NotNull Context context, String text) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "content" is only the clip's label; the text is what gets pasted.
        ClipData clip = ClipData.newPlainText("content", text);
        // Replaces whatever was on the clipboard, then confirms with a snackbar.
        clipboard.setPrimaryClip(clip);
        showCopiedToast(context);
    }

}
