/*
 * Share payload made of a public title, content and link, with a selected flag that starts false.
 */
package e.d.a.a.model;

public class ShareInfo {
    public boolean selected = false;
    public String title;
    public String content;
    public String link;
}
