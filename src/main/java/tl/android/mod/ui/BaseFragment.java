package tl.android.mod.ui;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the main app's fragments; bindToLifecycle ends requests with the fragment.
 */
public abstract class BaseFragment extends RxFragment {
}
