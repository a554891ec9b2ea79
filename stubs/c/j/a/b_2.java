// Stand-in for shizhefei ViewPagerIndicator's LazyFragment (with its BaseFragment helpers), under the obfuscated
// name the project calls it: the page view is built only when the fragment is first shown to the user.
package c.j.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class b_2 extends Fragment {
    private FrameLayout lazyContainer;
    private View contentView;
    private LayoutInflater lazyInflater;
    private Bundle lazySavedState;
    private boolean lazyCreated;
    private boolean lazyResumed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lazyInflater = inflater;
        lazySavedState = savedInstanceState;
        lazyCreated = false;
        contentView = null;
        lazyContainer = new FrameLayout(inflater.getContext());
        lazyContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View preview = B1(inflater, lazyContainer);
        if (preview != null) {
            lazyContainer.addView(preview);
        }
        return lazyContainer;
    }

    /** getPreviewLayout: the view shown until the page is first visible (none by default). */
    protected View B1(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onCreateViewLazy: called once, the first time the page is resumed and visible to the user. */
    protected void C1(Bundle savedInstanceState) {
    }

    /** onDestroyViewLazy */
    protected void D1() {
    }

    /** onFragmentStartLazy */
    protected void E1() {
    }

    /** onFragmentStopLazy */
    protected void F1() {
    }

    /** onPauseLazy */
    protected void G1() {
    }

    /** onResumeLazy */
    protected void H1() {
    }

    /** setContentView: inflates the layout into the lazy container, replacing the preview. */
    public void z1(int layoutResId) {
        if (lazyContainer == null) {
            throw new IllegalStateException("setContentView called without a fragment view");
        }
        View view = lazyInflater.inflate(layoutResId, lazyContainer, false);
        lazyContainer.removeAllViews();
        lazyContainer.addView(view);
        contentView = view;
    }

    /** findViewById in the content view (or the whole fragment view before setContentView). */
    public View v1(int id) {
        View root = contentView != null ? contentView : getView();
        return root == null ? null : root.findViewById(id);
    }

    /** getApplicationContext */
    public Context w1() {
        return requireContext().getApplicationContext();
    }

    private void createLazyIfVisible() {
        if (!lazyCreated && lazyResumed && lazyContainer != null && getUserVisibleHint()) {
            lazyCreated = true;
            C1(lazySavedState);
            E1();
            H1();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            createLazyIfVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lazyCreated) {
            E1();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyResumed = true;
        if (lazyCreated) {
            H1();
        } else {
            createLazyIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lazyResumed = false;
        if (lazyCreated) {
            G1();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lazyCreated) {
            F1();
        }
    }

    @Override
    public void onDestroyView() {
        if (lazyCreated) {
            D1();
        }
        lazyCreated = false;
        contentView = null;
        lazyContainer = null;
        lazyInflater = null;
        super.onDestroyView();
    }
}
