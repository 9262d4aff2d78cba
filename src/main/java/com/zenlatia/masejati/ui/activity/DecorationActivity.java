/*
 * Screen where the user edits a message, can swap it for a decorated form picked in a dialog, and
 * can copy or share the text. originalMessage holds the undecorated text. The text watcher keeps
 * it in step with typing only while decorated is false, so the decorated text shown after a pick
 * does not overwrite it. The decoration button toggles: one press opens the chooser, the next
 * press restores originalMessage along with the button's label and icon. Each action first calls
 * showInterstitialAd, then refuses to run on an empty field.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.entity.enums.ShareMethod;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.ui.customView.dialog.DecorationChooserDialog;
import com.zenlatia.masejati.utils.CopyUtil;
import com.zenlatia.masejati.utils.IntentUtils;
import com.zenlatia.masejati.utils.ToastUtil;
import com.zenlatia.masejati.utils.UIUtils;
import com.zenlatia.masejati.utils.Utils;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class DecorationActivity extends BaseActivity {

    @BindView(R.id.cv_activity_decoration)
    public CardView cvDecoration;
    @BindView(R.id.et_message_decoration)
    public EditText etMsgDecoration;
    @BindView(R.id.btn_decoration)
    public AppCompatButton btnDecoration;
    @BindView(R.id.img_copy)
    public ImageView imgCopy;
    @BindView(R.id.img_share_whatsapp)
    public ImageView imgWhatsApp;
    @BindView(R.id.img_share)
    public ImageView imgShare;

    /**
     * True from a pick in the chooser until the decoration button cancels it; while it is true,
     * edits in the field leave originalMessage unchanged.
     */
    public boolean decorated;

    public String originalMessage, currentMessage;

    /**
     * Start the DecorationActivity.
     *
     * @param context    represent the context.
     * @param message represent the message that will be decorated.
     */
    public static void start(@NonNull Context context, String message) {
        Intent starter = new Intent(context, DecorationActivity.class);
        starter.putExtra("message", message);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration);
        ButterKnife.bind(this);
        handleBusProviderRegistration(true);
        setUpToolBar();
        setToolBarBack();
        setToolbarTitle(R.string.activity_decoration_title);
        // Read before the watcher is added and the text is set; setText then fires the watcher,
        // which copies the same text into both fields because decorated is still false.
        readMessageExtra();
        tintIcons();
        addMessageWatcher();
        etMsgDecoration.setText(currentMessage);
        loadBannerAd();
    }

    public final void readMessageExtra() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, both message fields stay null until the watcher fires; setText(null)
        // then shows an empty field and the watcher stores empty strings.
        if (bundle == null) return;
        currentMessage = bundle.getString("message");
        originalMessage = currentMessage;
    }

    public final void addMessageWatcher() {
        etMsgDecoration.addTextChangedListener(new MessageTextWatcher());
    }

    public final void tintIcons() {
        // White icons in night mode, dark gray otherwise; this runs only at creation, and a theme
        // change recreates the activity anyway.
        UIUtils.tintDrawableFor(isDayNightModeActivated() ? R.color.white : R.color.dark_gray, imgCopy, imgWhatsApp, imgShare);
    }

    public final boolean isMessageEmpty() {
        return etMsgDecoration.getText().toString().isEmpty();
    }

    @OnClick(R.id.btn_decoration)
    public void onDecorationButtonClicked() {
        // The interstitial is requested before the empty check, so it is asked for even when the
        // press does nothing else.
        showInterstitialAd();
        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        if (!decorated) {
            showDecorationChooser();
        } else {
            // Sets a shared flag in Init; because decorated is already false, the setText below
            // fires the watcher, which assigns originalMessage its own value again.
            Init.decorationCancelled = true;
            decorated = false;
            btnDecoration.setText(Utils.getString(R.string.activity_decoration_btn_decoration));
            UIUtils.removeRightCompoundDrawableFor(btnDecoration);
            etMsgDecoration.setText(originalMessage);
        }
    }

    public final void showDecorationChooser() {
        // The chooser gets the undecorated text, and on a pick decorated is set before setText, so
        // the watcher leaves originalMessage alone.
        DecorationChooserDialog.show(context, getOriginalMessage(),
                decoratedMessage -> {
                    decorated = true;
                    etMsgDecoration.setText(decoratedMessage);
                    UIUtils.setRightCompoundDrawableFor(btnDecoration, R.drawable.ic_clear_white_24dp, 4);
                    btnDecoration.setText(Utils.getString(R.string.activity_decoration_btn_cancel_decoration));
                });
    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent event) {
        recreate();
    }

    @OnClick(R.id.img_copy)
    public void onCopyImageClicked() {
        showInterstitialAd();
        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        // Copy and both share actions send the text in the field, decorated or not.
        CopyUtil.copyContent(context, etMsgDecoration.getText().toString());
    }

    @OnClick(R.id.img_share_whatsapp)
    public void onShareWhatsAppImageClicked() {
        showInterstitialAd();
        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        // Shares the field text through the WhatsApp share method, decorated or not.
        IntentUtils.share(context, etMsgDecoration.getText().toString(), null, ShareMethod.WHATSAPP);
    }

    @OnClick(R.id.img_share)
    public void onShareImageClicked() {
        showInterstitialAd();
        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        // Same as the WhatsApp action, but with the normal share method.
        IntentUtils.share(context, etMsgDecoration.getText().toString(), null, ShareMethod.NORMAL);
    }

    @Contract(pure = true)
    @NotNull
    public final String getOriginalMessage() {
        return originalMessage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleBusProviderRegistration(false);
    }

    /**
     * Keeps both message fields equal to the field text while no decoration is applied; the first
     * two callbacks do nothing.
     */
    private class MessageTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!decorated) {
                currentMessage = etMsgDecoration.getText().toString();
                originalMessage = currentMessage;
            }
        }
    }
}
