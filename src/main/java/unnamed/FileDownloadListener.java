package unnamed;

import com.zenlatia.masejati.firebase.storage.callback.DownloadFileCallback;
import com.zenlatia.masejati.ui.activity.SplashActivity;

/**
 * Opens the main screen once the database is in place. When storage fails, the database is
 * fetched over HTTP instead.
 */
public class FileDownloadListener implements DownloadFileCallback {

    public SplashActivity activity;

    public FileDownloadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadSuccess() {
        activity.openMainAndFinish();
    }

    @Override
    public void onDownloadFailure(Exception failure) {
        activity.startDownload();
    }
}
