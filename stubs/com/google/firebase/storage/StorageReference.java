// Stand-in for Firebase Storage (the storage server): a reference to one object of the bucket.
// The object is the file <masejati.storage.dir>/<name> (default dir stubs/data/bucket); the
// folders of the gs:// path are not mirrored.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final String name;

    StorageReference(String name) {
        this.name = name;
    }

    public StorageReference child(String name) {
        return new StorageReference(name);
    }

    /**
     * Copies the object into destinationFile synchronously; a missing object fails the task.
     */
    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        File object = new File(System.getProperty("masejati.storage.dir", "stubs/data/bucket"), name);
        try {
            // Written in place, as a download into the given file does, so open readers see it.
            Files.write(destinationFile.toPath(), Files.readAllBytes(object.toPath()));
            task.setResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            task.setException(e);
        }
        return task;
    }
}
