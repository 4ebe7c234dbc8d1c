/*
 * Hands the fragment's view to ViewUtils.release before the normal view teardown, which subclasses
 * cannot override.
 */
package app.tools;

import androidx.fragment.app.Fragment;

import viewutil.ViewUtils;

public class BaseFragment extends Fragment {
    @Override
    public final void onDestroyView() {
        ViewUtils.release(getView());
        super.onDestroyView();
    }
}
