/*
 * Turns FileStore.a into a FilenameFilter. Each checked directory and file name is passed to it
 * together with the key captured at construction.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;

public final class FileKeyFilter implements FilenameFilter {

    public final String key;

    public FileKeyFilter(String key) {
        this.key = key;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return FileStore.a(file, this.key, name);
    }
}
