/*
 * String codes "1" to "5" for the PHONE, PAD, PC, TV and STB device kinds.
 */
package tl.android.mod.menu.model;

public interface DeviceType {
    String PHONE = "1";
    String PAD = "2";
    String PC = "3";
    String TV = "4";
    String STB = "5";
}
