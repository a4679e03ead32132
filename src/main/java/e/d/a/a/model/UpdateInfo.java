package e.d.a.a.model;

/**
 * A found update: the forced flag, the version, the update log and the download address.
 */
public class UpdateInfo {
    public boolean forced;
    public String version;
    public String updateLog;
    public String downloadUrl;
}
