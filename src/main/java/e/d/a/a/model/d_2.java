package e.d.a.a.model;

/**
 * A found update: a forced flag, b version, c update log, d download address.
 */
public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
}
