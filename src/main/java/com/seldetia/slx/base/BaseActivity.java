/*
 * Base for every screen that extends it. The subclass supplies the layout id, its setup code, the
 * status-bar font choice and an optional title-bar view. onCreate inflates the layout, binds the
 * annotated views, runs the subclass setup and then styles the status and navigation bars.
 * onDestroy releases the view bindings.
 */
package com.seldetia.slx.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.seldetia.slx.R;

public abstract class BaseActivity extends AppCompatActivity {


   private   Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding runs before init, so the subclass's bound view fields are already filled when
        // its setup code uses them.
        unbinder = ButterKnife.bind(this);

        init();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The title-bar view is handed to ImmersionBar only when the subclass returns one. A null
        // title bar leaves the bar styling without a title view.
        if (titleBar() != null) {
            immersionBar.titleBar(titleBar());
        }
        immersionBar.statusBarDarkFont(isDarkBar());
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.init();

    }



    public abstract int getLayoutId();

    public abstract void init();

    public abstract boolean isDarkBar();

    public abstract View titleBar();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having created the unbinder. Unbinding clears the references to the
        // bound views.
        unbinder.unbind();
    }
}
