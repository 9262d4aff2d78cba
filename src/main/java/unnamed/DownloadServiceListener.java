package unnamed;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.api.callback.ApiCallback;
import com.zenlatia.masejati.firebase.storage.FileDownload;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.zenlatia.masejati.utils.ToastUtil;

/**
 * Result of the HTTP fallback download. On failure the setup button is usable again, so the user
 * can retry.
 */
public class DownloadServiceListener implements ApiCallback<Object> {

    public SplashActivity activity;

    public DownloadServiceListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object entity) {
        FileDownload.onDatabaseInPlace(activity);
        activity.openMainAndFinish();
    }

    @Override
    public void onFail() {
        onError();
    }

    @Override
    public void onError() {
        ToastUtil.showShortToast(activity, R.string.json_response_msg_unknown_error);
        activity.btnSetupMsgs.disableLoadingState();
    }
}
