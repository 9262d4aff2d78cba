package unnamed;

import androidx.core.app.ActivityCompat;

import com.zenlatia.masejati.entity.enums.ShareMethod;
import com.zenlatia.masejati.ui.activity.TextToImageActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission handling for TextToImageActivity.saveToSdcard, as PermissionsDispatcher
 * would generate it for the @NeedsPermission method. The activity has no denied or never-ask
 * handlers, so a refusal just drops the save.
 */
public final class TextToImagePermissionHelper {

    public static final int REQUEST_SAVETOSDCARD = 0;

    public static final String[] PERMISSION_SAVETOSDCARD = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The share method of the save waiting for the user's answer.
     */
    public static ShareMethod pendingShareMethod;

    private TextToImagePermissionHelper() {
    }

    public static void saveToSdcardWithPermissionCheck(TextToImageActivity target, ShareMethod shareMethod) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVETOSDCARD)) {
            target.saveToSdcard(shareMethod);
        } else {
            pendingShareMethod = shareMethod;
            ActivityCompat.requestPermissions(target, PERMISSION_SAVETOSDCARD, REQUEST_SAVETOSDCARD);
        }
    }

    public static void onRequestPermissionsResult(TextToImageActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_SAVETOSDCARD) return;
        if (PermissionUtils.verifyPermissions(grantResults) && pendingShareMethod != null) {
            target.saveToSdcard(pendingShareMethod);
        }
        pendingShareMethod = null;
    }
}
