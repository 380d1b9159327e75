/*
 * Two String constants for quality values, HD as "hd" and SD as "sd".
 */
package tl.android.mod.menu.model;

public interface Quality {
    String HD = "hd";
    String SD = "sd";
}
