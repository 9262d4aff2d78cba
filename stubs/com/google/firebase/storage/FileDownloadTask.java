// Stand-in for Firebase Storage (the storage server): the task of StorageReference.getFile. Its
// listeners run on the main thread (see Task).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    /**
     * The state of a finished download; the app reads nothing from it.
     */
    public static class TaskSnapshot {
    }
}
