package tl.android.mod.menu.ui;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the menu module's fragments; bindToLifecycle ends requests with the fragment.
 */
public abstract class BaseFragment extends RxFragment {
}
