/*
 * Splash screen that starts scale animations on five decorative icons and prepares the message
 * files. If the device is online at start, it fetches remote config and, from that callback,
 * starts a file download while the setup button shows its loading state. If the device is offline,
 * only a toast appears. Tapping the setup button repeats the online check and starts the file
 * download directly, without a new config fetch. openMainAndFinish applies first-run settings,
 * closes this screen and opens the main activity. startDownload starts a separate download service
 * with its own listener.
 */
package com.zenlatia.masejati.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.api.services.DownloadService;
import com.zenlatia.masejati.firebase.remote.config.RemoteConfigManager;
import com.zenlatia.masejati.firebase.storage.FileDownload;
import com.zenlatia.masejati.ui.customView.button.ProgressButton;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.NetworkUtils;
import com.zenlatia.masejati.utils.SettingInitialValues;
import com.zenlatia.masejati.utils.ToastUtil;

import unnamed.DownloadServiceListener;
import unnamed.FileDownloadListener;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.img_li_text_decorate)
    public ImageView imgDecorate;
    @BindView(R.id.img_li_text_whatsapp)
    public ImageView imgWhatsApp;
    @BindView(R.id.img_li_text_share)
    public ImageView imgShare;
    @BindView(R.id.img_li_text_to_image)
    public ImageView imgTextToImage;
    @BindView(R.id.img_li_favorite)
    public ImageView imgFavorite;
    @BindView(R.id.btn_setup_msgs)
    public ProgressButton btnSetupMsgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The bound views are null until this call, so animateDecorations must run after it.
        ButterKnife.bind(this);

        animateDecorations();

        // Offline at launch means nothing is fetched or downloaded; the user can retry with the
        // setup button.
        if (!NetworkUtils.isOnline(this)) {
            ToastUtil.showShortToast(this, R.string.toast_no_internet_connection);
        } else {
            fetchRemoteConfig();
        }
    }

    public final void fetchRemoteConfig() {
        // The download starts from the fetch callback, so it runs only after remote config has
        // been fetched and activated, or its defaults applied when the fetch fails.
        RemoteConfigManager.getInstance().fetchAndActivate(this::startFileDownload);
    }

    /**
     * Retry path: it skips the remote config fetch and goes straight to the file download.
     */
    @OnClick(R.id.btn_setup_msgs)
    public void onSetupMessagesButtonClicked() {
        if (!NetworkUtils.isOnline(this)) {
            ToastUtil.showShortToast(this, R.string.toast_no_internet_connection);
        } else {
            startFileDownload();
        }
    }

    /**
     * Each icon gets the same scale animation, started independently right after binding.
     */
    public final void animateDecorations() {
        AnimationUtils.animateScale(imgDecorate);
        AnimationUtils.animateScale(imgWhatsApp);
        AnimationUtils.animateScale(imgShare);
        AnimationUtils.animateScale(imgTextToImage);
        AnimationUtils.animateScale(imgFavorite);
    }

    public final void openMainAndFinish() {
        // First run only, on the database the user gets: the first new/top messages and the
        // weekly alarm.
        new SettingInitialValues(this).start();
        // finish() only schedules this activity's end, so the main activity can still be started
        // from this context on the next line.
        finish();
        MainActivity.start(this);
    }

    public final void startDownload() {
        // A new service instance is made on each call; its listener holds this activity.
        DownloadService service = new DownloadService();
        service.start(new DownloadServiceListener(this));
    }

    /**
     * Reached both from the remote config callback and from the setup button.
     */
    public final void startFileDownload() {
        // The button enters its loading state before the download starts; the listener that
        // receives this activity is handed the rest of the flow.
        btnSetupMsgs.enableLoadingState();
        FileDownload.start(this, new FileDownloadListener(this));
    }
}
