/*
 * Phantom reference that ties a file path to a marker object and a deletion policy. When the
 * marker is collected, the reference is queued and its file can then be deleted.
 */
package app.scanner;

import java.io.File;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public final class ManagedFileRef extends PhantomReference<Object> {

    public final String path;

    public final FileDeleter policy;

    public ManagedFileRef(String path, FileDeleter policy, Object marker,
                          ReferenceQueue<? super Object> q) {
        // Registers the marker with queue q; the reference is added to q once the marker is only
        // phantom-reachable.
        super(marker, q);

        this.path = path;
        // A null policy becomes FileDeleter.DEFAULT, so deleteFile always has a policy to call.
        this.policy = (policy == null ? FileDeleter.DEFAULT : policy);
    }

    public String getPath() {
        return path;
    }

    /**
     * Builds a File from the stored path on every call and returns whatever the policy reports.
     */
    public boolean deleteFile() {
        return policy.deleteQuietly(new File(path));
    }

}
