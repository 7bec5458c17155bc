/*
 * Builds one order page per tab for a view pager. The title list sets how many pages there are and
 * gives each tab its title. The status string at the same index in the second list is passed to
 * the page built for that tab. Both lists are stored by reference, so the two must stay aligned by
 * index and length.
 */
package com.seldetia.slx.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seldetia.slx.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<String> dataList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();

    public OrderPagerAdapter(FragmentManager fm, List<String> data, List<String> statusList) {
        super(fm);
        this.dataList = data;
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages rather than an exception.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The status list is read with the same index as the title list.
        return OrderFragment.newInstance(statusList.get(position));
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position);
    }
}
