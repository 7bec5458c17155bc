/*
 * Builds one ShopCateFragment per category for a ViewPager. Each fragment gets that category's id
 * and the indexId shared by all pages, and each tab is titled with the category's name.
 */
package com.seldetia.slx.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seldetia.slx.bean.ShopCateData;
import com.seldetia.slx.fragment.ShopCateFragment;

import java.util.ArrayList;
import java.util.List;

public class CatePagerAdapter extends FragmentPagerAdapter {
    /**
     * The empty list is replaced by the constructor argument, which may be null. getCount reports
     * 0 pages then, so getItem and getPageTitle are not reached.
     */
    private List<ShopCateData.Data> dataList = new ArrayList<>();
    private final String indexId;

    public CatePagerAdapter(FragmentManager fm, List<ShopCateData.Data> data, String indexId) {
        super(fm);

        this.indexId = indexId;
        dataList = data;
    }

    @Override
    public int getCount() {
        return dataList==null? 0:dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created only when the pager asks for a position it has no fragment for
        // yet.
        return ShopCateFragment.newInstance(dataList.get(position).id, indexId);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).name;
    }

    /**
     * Left empty, so the base class never detaches a page's fragment when it scrolls out of range,
     * and every page visited stays attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

}
