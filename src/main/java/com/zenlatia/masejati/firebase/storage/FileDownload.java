package com.zenlatia.masejati.firebase.storage;

import android.content.Context;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.firebase.remote.config.model.ConfigDefaultValue;
import com.zenlatia.masejati.firebase.storage.callback.DownloadFileCallback;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.Utils;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Downloads the database file from cloud storage.
 */
public class FileDownload {

    /**
     * Start to download the file form cloud storage.
     *
     * @param context  activity from where we start downloading action
     * @param callback DownloadFileCallback to send the download results.
     */
    public static void start(@NotNull Context context, DownloadFileCallback callback) {
        // The database is fetched when the "fresh_install" key has never been written or remote
        // config reports a newer database version. Otherwise success is reported at once, without
        // touching storage.
        PrefManager prefManager = PrefManager.getInstance(context);
        boolean isFreshInstall = !prefManager.contains("fresh_install");
        boolean isNewDatabaseAvailable = ConfigDefaultValue.getInstance().hasNewDatabaseVersion();
        if (isFreshInstall || isNewDatabaseAvailable) {
            downloadDatabase(context, callback);
        } else {
            callback.onDownloadSuccess();
        }
    }

    /**
     * Creates the target file empty if it is absent, then lets storage write the remote database
     * into it.
     */
    public static void downloadDatabase(@NotNull Context context, DownloadFileCallback callback) {

        StorageReference storage = FirebaseStorage.getInstance()
                .getReferenceFromUrl(Utils.getString(R.string.FBU))
                .child(DataBaseHandler.DATABASE_NAME);

        String parent = context.getFilesDir().getParent() + Utils.getString(R.string.DIP);

        File filePath = new File(parent);
        // mkdir creates only the last path element, so the parent of the files directory must
        // already exist.
        if (!filePath.exists()) filePath.mkdir();

        File databaseFile = new File(filePath + File.separator + DataBaseHandler.DATABASE_NAME);
        if (!databaseFile.exists()) {
            try {
                databaseFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        storage.getFile(databaseFile).addOnSuccessListener(taskSnapshot -> {

            Timber.d(" Firebase; databaseFile file created : %s", databaseFile.toString());
            onDatabaseInPlace(context);
            callback.onDownloadSuccess();

        }).addOnFailureListener(exception -> {
            Timber.e("Firebase; databaseFile file not created : %s, trying regular download method...", exception.toString());
            // The failure callback always receives null, never the storage exception.
            callback.onDownloadFailure(null);
        });
    }

    /**
     * Called once a downloaded database is in place: stores the remote version when the config
     * holds one, and writes "fresh_install", so a later start downloads only a newer version.
     */
    public static void onDatabaseInPlace(@NotNull Context context) {
        PrefManager prefManager = PrefManager.getInstance(context);
        String remoteVersion = ConfigDefaultValue.getInstance().getDatabaseVersion();
        if (!Utils.isNullOrEmpty(remoteVersion)) {
            prefManager.setPreferences("remote_database_version", Integer.parseInt(remoteVersion));
        }
        prefManager.setPreferences("fresh_install", true);
    }
}
