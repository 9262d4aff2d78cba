/*
 * Downloads a database file over HTTP, writes it under the app's private data directory, and
 * reports through an ApiCallback. start enqueues the streaming GET and hands a successful response
 * with a body to DownloadTask. DownloadTask copies the stream to disk on a background thread, then
 * calls onSuccess(null) or onError on the main thread. An HTTP error, a null body or a network
 * failure goes straight to onError. The file takes DataBaseHandler.DATABASE_NAME as its name, in a
 * folder built from the parent of getFilesDir plus a resource subpath.
 */
package com.zenlatia.masejati.api.services;

import android.os.AsyncTask;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.api.callback.ApiCallback;
import com.zenlatia.masejati.api.core.APIBulldozer;
import com.zenlatia.masejati.api.interfaces.APIs;
import com.zenlatia.masejati.api.type.ServiceType;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DownloadService {

    public final static String tag = DownloadService.class.getSimpleName();

    public static String getTag() {
        return tag;
    }

    public void start(final ApiCallback apiCallback) {
        APIs api = APIBulldozer.createAPI(APIs.class, ServiceType.NORMAL);

        Call<ResponseBody> call = api.downloadDatabaseWithFixedUrl();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull final Response<ResponseBody> response) {
                Timber.tag(getTag()).d("handle downloadDatabaseWithFixedUrl response. isSuccessful? %s", response.isSuccessful());
                if (response.isSuccessful()) {
                    Timber.tag(getTag()).d(" - got  database: %s", response.body() != null);
                    if (response.body() != null) {
                        // The body stream is still unread here; reading it in the task keeps the
                        // streaming network reads off the main thread.
                        new DownloadTask(response.body(), apiCallback).execute();
                    } else {
                        apiCallback.onError();
                    }
                } else {
                    apiCallback.onError();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                Timber.tag(getTag()).d("Uh oh! onFailure: %s", t.getMessage());
                apiCallback.onError();
            }
        });
    }

    /**
     * Returns true only when the copy, the flush and both stream closes all succeed.
     */
    public static boolean saveDatabase(ResponseBody body) {
        return writeDatabaseFile(body);
    }

    public static boolean writeDatabaseFile(ResponseBody body) {

        try {
            // The resource string is concatenated directly after the parent path, so it must begin
            // with a separator or the two names run together.
            String path = Init.getContext().getFilesDir().getParent() + Utils.getString(R.string.DIP);
            File folder = new File(path);

            if (!folder.exists()) {
                // mkdir creates only the last path level and its result is ignored; if it fails,
                // the FileOutputStream below throws and the method returns false.
                folder.mkdir();
            }

            File mFile = new File(folder + File.separator + DataBaseHandler.DATABASE_NAME);
            // A failure to create the file is only logged; the write below still tries to open it.
            if (!mFile.exists()) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    mFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in chunks of up to 4096 bytes; read may return fewer bytes, hence write
                // uses read as its length, and -1 marks the end of the stream. For example, 10000
                // bytes can arrive as 4096, 4096 and 1808.
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                // FileOutputStream truncates an existing file, so an older database is replaced
                // rather than appended to.
                outputStream = new FileOutputStream(mFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A failed read or write returns false and leaves a partly written file in place.
                return false;
            } finally {

                // If a close throws, that exception overrides the return of true above and reaches
                // the outer catch, which returns false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the file write off the main thread and delivers the outcome on the main thread through
     * onPostExecute.
     */
    public static class DownloadTask extends AsyncTask<Void, Void, Boolean> {

        public ResponseBody body;
        public ApiCallback callback;

        public DownloadTask(ResponseBody body, ApiCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public Boolean doInBackground(Void... urls) {

            boolean saveDatabase = saveDatabase(body);
            Timber.tag(getTag()).d("file download was a success? %s", saveDatabase);

            return saveDatabase;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Success carries no value, because the result is the file now on disk.
            if (result) {
                callback.onSuccess(null);
            } else {
                callback.onError();
            }
        }
    }
}
