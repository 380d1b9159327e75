package tl.android.mod.ui;

/**
 * Empty base type with no members.
 */
public abstract class RcgCallback {
}
