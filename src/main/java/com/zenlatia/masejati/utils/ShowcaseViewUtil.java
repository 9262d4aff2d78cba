/*
 * Shows a one-time highlight over a view, with a hint text and a dismiss button, using the
 * MaterialShowcaseView library.
 */
package com.zenlatia.masejati.utils;

import android.app.Activity;
import android.view.View;

import com.zenlatia.masejati.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import unnamed.ShowcaseListener;

public class ShowcaseViewUtil {
    /**
     * viewText is a string resource id. keyName is the library's single-use id, so the showcase
     * stops appearing once it has been dismissed for that key. prefName and the dismiss callback
     * go to a ShowcaseListener together with the PrefManager instance.
     */
    static public void setupMaterialShowCaseViewWithListener(Activity activity,
                                                             View view,
                                                             int viewText,
                                                             String keyName,
                                                             String prefName,
                                                             OnShowCaseDismissListener listener) {
        PrefManager prefManager = PrefManager.getInstance(activity);

        new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setShapePadding(4 * 24)
                .setDismissText(activity.getResources().getString(R.string.btn_showcase_dismissed))
                .setContentText(activity.getResources().getString(viewText))
                .setContentTextColor(activity.getResources().getColor(R.color.white))
                .setMaskColour(activity.getResources().getColor(R.color.showcase_color))
                .singleUse(keyName)
                .setListener(new ShowcaseListener(prefManager, prefName, listener))
                .show();
    }

    /**
     * Callback that is handed through to ShowcaseListener.
     */
    public interface OnShowCaseDismissListener {
        void onDismissed();
    }
}
