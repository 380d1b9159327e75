/*
 * Empty public class with no fields or methods.
 */
package tl.android.mod.menu;

public class MenuVariableBridge {
}
