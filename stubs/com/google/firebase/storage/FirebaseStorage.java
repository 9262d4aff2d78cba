// Stand-in for Firebase Storage (the storage server): the bucket is a folder on this machine,
// named by the system property masejati.storage.dir (default stubs/data/bucket).
package com.google.firebase.storage;

import android.net.Uri;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * A gs://bucket/path URL; the reference is named after the last part of the path.
     */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(Uri.parse(url).getLastPathSegment());
    }
}
