package app.data;

/**
 * One saved shortcut, a row of shortcut_table: an installed app, or a web link when packageName is "link".
 */
public class AppEntry {
    /**
     * Boxed, so it can be null.
     */
    public Integer id;
    public String appName;
    public String packageName;
    public byte[] appIcon;
    public boolean selected;
}
