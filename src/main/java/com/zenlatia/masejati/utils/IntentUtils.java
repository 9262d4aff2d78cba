package com.zenlatia.masejati.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.enums.ShareMethod;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * helper to send send intents for application
 */
public class IntentUtils {
    /**
     * Open the developer's apps page in the app store
     *
     * @param context activity context
     */
    public static void launchZenlatiaAppsIntent(@NonNull Context context) {
        try {
            // The store link comes from the DU string resource. If no app can open it, a toast is
            // shown instead of a crash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(context.getString(R.string.DU))));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(context, R.string.dialog_happy_play_store_not_found);
        }
    }

    /**
     * Launch an Email intent based on information we have
     *
     * @param context activity context
     * @param subject subject of sent Email, the app name if null
     * @param message text content of sent Email
     */
    public static void launchEmailIntent(@NonNull Context context, String subject, @NonNull String message) {
        // The format string takes the address, then the encoded subject, then the encoded message.
        // Encoding keeps spaces and '&' from breaking the mailto URI.
        String mailToIntentUriString = String.format(Utils.getString(R.string.dialog_send_comments_formatted_mail_to),
                Utils.getString(R.string.dialog_send_comments_destination_email),
                Uri.encode(subject == null ? Utils.getString(R.string.masejati_app_name) : subject), Uri.encode(message));
        Intent intent = new Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse(mailToIntentUriString));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(context, R.string.app_not_found);
        }

    }

    /**
     * Launch application in app store to rate and give it via Android market intent
     *
     * @param context activity context
     */
    public static void launchRateAppIntent(@NonNull Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(context, R.string.dialog_happy_play_store_not_found);
        }
    }

    /**
     * Launch an share app intent based on our information
     *
     * @param context activity context
     */
    public static void launchShareAppIntent(@NonNull Context context) {
        // The shared text carries a web link built from this package name, so recipients without a
        // store app can still open it.
        context.startActivity(new Intent().setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, Utils.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id="
                        + context.getPackageName())
                .setType("text/plain"));
    }

    /**
     * Launch a web browse intent
     *
     * @param context activity context
     * @param url     handled web url
     */
    public static void launchUrlIntent(@NotNull Context context, String url) {
        try {
            // Any app that handles the URI's scheme may open it, not only a browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Can't access Any web browsers");
            ToastUtil.showSnackBar(context, R.string.no_app_found);
        }
    }

    /**
     * Share a new image or text  using whatsApp or native Android share intent
     *
     * @param context activity context
     * @param text    message content to share
     * @param file    shared image file
     * @param method  what share method to use
     */
    public static void share(Context context, String text, File file, ShareMethod method) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // For this method, the intent is limited to one fixed package.
        if (method == ShareMethod.WHATSAPP)
            share.setPackage("com.whatsapp");
        // A null file shares only the text; when a file is given, the text is not attached.
        if (file == null) {
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, text);
        } else {
            // The authority must match a FileProvider declared as <package>.provider, and the file
            // must lie under one of its paths. Otherwise this throws, outside the try below.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider", file);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read this content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/*");
        }
        try {
            // Any exception from starting the chooser ends in the same app_not_found toast.
            context.startActivity(Intent.createChooser(share, Utils.getString(R.string.share_with)));
        } catch (Exception e) {
            ToastUtil.showShortToast(context, R.string.app_not_found);
        }
    }

}
