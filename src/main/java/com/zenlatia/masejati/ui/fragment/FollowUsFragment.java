/*
 * Screen with two link items and three mood faces. ButterKnife routes each click to a handler that
 * animates the view and launches an intent or a dialog. The context saved in onAttach is used by
 * every handler and dialog. textColorRes is chosen at stub inflation from the activity's day/night
 * mode and tints the happy dialog's title and option icons. The confused and unhappy faces share
 * showFeedbackDialog, passing only different string resources; its positive button opens an email
 * with the given subject. The happy face opens a custom dialog with rate and share options.
 */
package com.zenlatia.masejati.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.R;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.IntentUtils;
import com.zenlatia.masejati.utils.UIUtils;
import com.zenlatia.masejati.utils.Utils;

public class FollowUsFragment extends BaseViewStubFragment {

    public int textColorRes;

    public Context context;

    public FollowUsFragment() {
    }

    @OnClick(R.id.tv_follow_g_plus)
    public void onGooglePlusItemClicked(View v) {
        AnimationUtils.applyScaleAnimation(v);
        // The URL comes from a string resource, so changing the link needs only a resource edit.
        IntentUtils.launchUrlIntent(context, Utils.getString(R.string.GPU));
    }

    @OnClick(R.id.tv_follow_facebook)
    public void onFacebookItemClicked(View v) {
        AnimationUtils.applyScaleAnimation(v);
        IntentUtils.launchUrlIntent(context, Utils.getString(R.string.FU));
    }

    @OnClick(R.id.img_happy)
    public void onHappyFaceClicked(View view) {
        UIUtils.applyRippleEffect(view, context);
        showHappyDialog();
    }

    @OnClick(R.id.img_confused)
    public void onConfusedFaceClicked(View view) {
        UIUtils.applyRippleEffect(view, context);
        showFeedbackDialog(R.string.dialog_confused_title,
                R.string.dialog_confused_content,
                R.string.dialog_btn_yes,
                R.string.dialog_confused_email_subject);
    }

    @OnClick(R.id.img_unhappy)
    public void onUnhappyFaceClicked(View view) {
        UIUtils.applyRippleEffect(view, context);
        showFeedbackDialog(R.string.dialog_unhappy_title,
                R.string.dialog_unhappy_content,
                R.string.dialog_unhappy_positive_button,
                R.string.dialog_unhappy_email_subject);
    }

    @Override
    public int getViewStubLayoutResource() {
        return R.layout.fragment_follow_us;
    }

    @Override
    public void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Uses activity, so the host must be a BaseActivity. White is used when day/night mode is
        // on, dark gray otherwise.
        textColorRes = activity.isDayNightModeActivated() ? R.color.white : R.color.dark_gray;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A separate copy of the context; the handlers and dialogs below read this field, not
        // getContext().
        this.context = context;
    }

    /**
     * emailSubjectRes is declared final so the positive-button lambda can capture it; it is
     * resolved with getString only when the button is pressed.
     */
    public final void showFeedbackDialog(int titleRes, int contentRes, int positiveButtonTextRes, final int emailSubjectRes) {
        // The negative button has no callback, so "no" just closes the dialog.
        new MaterialDialog.Builder(context)
                .title(titleRes)
                .content(contentRes)
                .positiveText(positiveButtonTextRes)
                .negativeText(R.string.dialog_btn_no)
                .onPositive((dialog, action) -> {
                    IntentUtils.launchEmailIntent(context, getString(emailSubjectRes), "");
                    dialog.dismiss();
                })
                .show();
    }

    public final void showHappyDialog() {
        // The dialog is built but not yet shown, so the custom view's options can be wired before
        // show() at the end.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.dialog_happy_title)
                .titleColor(UIUtils.getContextCompatColor(textColorRes))
                .customView(R.layout.dialog_happy, true)
                .build();
        dialog.onSaveInstanceState();

        View dialogCustomView = dialog.getCustomView();
        // The options are wired only if the custom view exists; otherwise the dialog shows with
        // just the title.
        if (dialogCustomView != null) {

            TextView tvRate = dialogCustomView.findViewById(R.id.tv_dialog_happy_rate);
            if (!Utils.isNullOrEmpty(tvRate)) {
                UIUtils.setTextViewDrawableColor(tvRate, textColorRes);
                tvRate.setOnClickListener(v -> IntentUtils.launchRateAppIntent(context));
            }

            // Each option is tinted with textColorRes and, when tapped, launches its intent
            // without closing the dialog.
            TextView tvRecommend = dialogCustomView.findViewById(R.id.tv_dialog_happy_recommend);
            if (tvRecommend != null) {
                UIUtils.setTextViewDrawableColor(tvRecommend, textColorRes);
                tvRecommend.setOnClickListener(v -> IntentUtils.launchShareAppIntent(context));
            }

        }

        dialog.show();
    }
}
