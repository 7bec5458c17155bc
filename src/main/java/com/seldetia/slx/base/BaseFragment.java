/*
 * Base for fragment pages, built on the same contract as the activity base. It inflates the
 * subclass layout. Once the view exists, it binds views, runs the subclass setup and applies the
 * status- and navigation-bar style. The style is applied again each time the fragment is shown
 * after being hidden. The bindings are released when the view is destroyed.
 */
package com.seldetia.slx.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.seldetia.slx.R;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the freshly inflated view. Each view lifecycle gets its own unbinder,
        // which pairs with the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        if (titleBar() != null) {
            immersionBar.titleBar(titleBar());
        }
        immersionBar.statusBarDarkFont(isDarkBar());
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.init();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show and hide keeps its view, so onViewCreated does not run
        // again. Re-applying the bar style here restores this page's settings after another page
        // has changed them.
        if (!hidden) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            if (titleBar() != null) {
                immersionBar.titleBar(titleBar());
            }
            immersionBar.statusBarDarkFont(isDarkBar());
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.init();
        }
    }

    public abstract int getLayoutId();

    public abstract void init();

    /**
     * Returns true to request dark status-bar text.
     */
    public abstract boolean isDarkBar();

    public abstract View titleBar();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields bound to the old view are cleared here, so they must not be used until the next
        // onViewCreated binds them again.
        unbinder.unbind();
    }
}
