// Stand-in for the app's backend servers (see JobServer): one group of endpoints.
package backend;

/**
 * A group of endpoints. Each area of the app has one implementation in a file of its own and one
 * line in {@link JobServer#GROUPS}; register() calls {@link JobServer#on} for each method name.
 */
public interface Endpoints {
    void register(JobServer s);
}
