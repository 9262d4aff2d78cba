/*
 * Shows brief messages from string resource ids, either as a short Toast or as a Snackbar.
 */
package com.zenlatia.masejati.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class ToastUtil {

    public static void showShortToast(Context context, int message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBar(ViewGroup viewGroup, int id){
        Snackbar.make(viewGroup, id, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Anchors a long Snackbar to the first child of the activity's content view. The context must
     * be an Activity whose content view has at least one child.
     */
    public static void showSnackBar(Context context, int message) {
        View parentLayout = ((Activity) context).findViewById(android.R.id.content);
        ViewGroup parentContainer = (ViewGroup) ((ViewGroup) parentLayout).getChildAt(0);

        Snackbar.make(parentContainer, message, Snackbar.LENGTH_LONG)
                .show();
    }

}
