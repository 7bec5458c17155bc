/*
 * Hosts the app's five main tabs, where a RadioGroup selects which fragment is visible inside
 * fragmentLayout. Each fragment is created and added the first time its tab is chosen, and
 * afterwards it is only hidden and shown, so its views and state survive tab switches. init checks
 * the home tab after registering the listener, so that first check goes through onCheckedChanged.
 * init also closes every other open activity, which makes this screen the root. Back must be
 * pressed twice within two seconds to leave.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.fragment.CartFragment;
import com.seldetia.slx.fragment.ClassifyFragment;
import com.seldetia.slx.fragment.HomeFragment;
import com.seldetia.slx.fragment.MeFragment;
import com.seldetia.slx.fragment.ShopListFragment;
import com.seldetia.slx.utils.AppToast;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * These stay null until their tab is first selected (or init finds them restored); hideFragment
     * and onCheckedChanged rely on null meaning not yet created.
     */
    private HomeFragment homeFragment;         //主页
    private ClassifyFragment classifyFragment; //分类
    private CartFragment cartFragment;   //购物车
    private ShopListFragment shopListFragment;        //商城
    private MeFragment meFragment;             //我的

    /**
     * Starts at 0, so the first back press is always far more than two seconds later and only
     * shows the hint.
     */
    private long lastBackTime;                 //上次点击的返回时间


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @Override
    public View titleBar() {
        return null;
    }

    @Override
    public void init() {
        // Registered before the home button is checked so that this check reaches onCheckedChanged
        // and shows the home fragment.
        radioGroup.setOnCheckedChangeListener(this);
        // After a recreation the fragment manager has restored the tabs' fragments, shown or hidden
        // as they were, and the chosen tab comes back with the buttons' state; they are taken up
        // again by tag, and home is checked only on a first start.
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
        classifyFragment = (ClassifyFragment) fm.findFragmentByTag(ClassifyFragment.class.getName());
        cartFragment = (CartFragment) fm.findFragmentByTag(CartFragment.class.getName());
        shopListFragment = (ShopListFragment) fm.findFragmentByTag(ShopListFragment.class.getName());
        meFragment = (MeFragment) fm.findFragmentByTag(MeFragment.class.getName());
        //默认选中首页
        if (homeFragment == null) {
            RadioButton radioButton = findViewById(R.id.tab_home);
            radioButton.setChecked(true);
        }
        //关闭其他页面
        ActivityUtils.finishOtherActivities(MainActivity.class);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //先隐藏所有Fragment, 再显示选中的Fragment
        hideFragment(transaction);
        // An id not listed here leaves every fragment hidden.
        switch (checkedId) {
            case R.id.tab_home:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                // isAdded keeps the same instance from being added twice, which the fragment
                // manager would reject.
                if (!homeFragment.isAdded()) {
                    transaction.add(R.id.fragmentLayout, homeFragment, HomeFragment.class.getName());
                }
                transaction.show(homeFragment);
                break;
            case R.id.tab_classify:
                if (classifyFragment == null) {
                    classifyFragment = ClassifyFragment.newInstance();
                }
                if (!classifyFragment.isAdded()) {
                    transaction.add(R.id.fragmentLayout, classifyFragment, ClassifyFragment.class.getName());
                }
                transaction.show(classifyFragment);
                break;
            case R.id.tab_cart:
                if (cartFragment == null) {
                    cartFragment = CartFragment.newInstance();
                }
                if (!cartFragment.isAdded()) {
                    transaction.add(R.id.fragmentLayout, cartFragment, CartFragment.class.getName());
                }
                transaction.show(cartFragment);
                break;
            case R.id.tab_shop:
                if (shopListFragment == null) {
                    shopListFragment = ShopListFragment.newInstance();
                }
                if (!shopListFragment.isAdded()) {
                    transaction.add(R.id.fragmentLayout, shopListFragment, ShopListFragment.class.getName());
                }
                transaction.show(shopListFragment);
                break;
            case R.id.tab_me:
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                }
                if (!meFragment.isAdded()) {
                    transaction.add(R.id.fragmentLayout, meFragment, MeFragment.class.getName());
                }
                transaction.show(meFragment);
                break;
        }
        // Runs the transaction at once rather than queuing it, and does not throw if the
        // activity's state has already been saved, though changes made then may be lost when that
        // state is restored.
        transaction.commitNowAllowingStateLoss();
    }


    /**
     * 根据选择的tab隐藏对应Fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }

        if (classifyFragment != null) {
            ft.hide(classifyFragment);
        }

        if (cartFragment != null) {
            ft.hide(cartFragment);
        }

        if (shopListFragment != null) {
            ft.hide(shopListFragment);
        }

        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }


    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores that time and shows the hint. A press at 11500 ms is
        // 1500 ms later and exits. A press at 12500 ms would instead be 2500 ms later, so it
        // stores the new time and shows the hint again.
        if (curTime - lastBackTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackTime = curTime;
            AppToast.getInstance().show("再按一次退出程序");
        }
    }

}
