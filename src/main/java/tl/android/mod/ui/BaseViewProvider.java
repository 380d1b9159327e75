/*
 * Contract for views that can show an error message and toggle a loading indicator.
 */
package tl.android.mod.ui;

/**
 * BaseViewProvider
 *
 * @package tl.android.mod.ui
 *
 * =============================================================================
 */
public interface BaseViewProvider
{
	void showError(String message);

	void setLoadingVisible(boolean visible);

}
