/*
 * Shows a category list next to a paged, pull-to-refresh list of goods for the chosen category.
 * init wires both adapters and loads the categories; the first category becomes cateId, and
 * autoRefresh then fetches page 1. Callbacks share page and cateId: onRefresh and a category tap
 * reset page to 1, onLoadMore raises it, and getGoodsList sends both with 20 goods per page. Page
 * 1 results replace the goods list and later pages are appended; tapping a good opens its detail
 * screen with its id.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.GoodsDetailActivity;
import com.seldetia.slx.adapter.CateListAdapter;
import com.seldetia.slx.adapter.ClassifyGoodsAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.CateListData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.GoodsListData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One onItemClick serves both adapters, which are told apart by their type.
 */
public class ClassifyFragment extends BaseFragment implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView_cate)
    RecyclerView recyclerViewCate;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;

    private CateListAdapter cateListAdapter;
    private ClassifyGoodsAdapter goodsAdapter;

    /**
     * 1-based page of the goods list, read by getGoodsList when it builds the request.
     */
    private int page = 1;

    public static ClassifyFragment newInstance() {
        Bundle args = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View titleBar() {
        return getView().findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void init() {
        // The listener is set before any autoRefresh, so the first refresh reaches onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        cateListAdapter = new CateListAdapter(R.layout.item_cate_list);
        recyclerViewCate.setAdapter(cateListAdapter);
        cateListAdapter.setOnItemClickListener(this);
        goodsAdapter = new ClassifyGoodsAdapter(R.layout.item_classify_goods);
        recyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        getCateList();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    private void getCateList() {
        HttpRequest.getInstance()
                .request(getActivity(), ApiService.getInstance().getService().proCateList(), new RequestCallBack<CateListData>() {

                    @Override
                    public void responseSuccess(CateListData data) {
                        cateListAdapter.setNewInstance(data.data);
                        // An empty category list starts no refresh, so cateId and the goods list
                        // stay as they were.
                        if (data.data.size() > 0) {
                            page = 1;
                            cateId = String.valueOf(cateListAdapter.getData().get(0).id);
                            // autoRefresh calls onRefresh, which sets page to 1 again and requests
                            // the goods.
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    /**
     * Sent as cate_id. It stays empty, which asks for the goods of every category, until the
     * category list has loaded.
     */
    private String cateId = "";

    public void getGoodsList() {
        // For the second page of category 7 this sends page=2, limit=20, cate_id="7".
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("page", page);
        params.put("limit", 20);
        params.put("cate_id", cateId);
        HttpRequest.getInstance()
                .request(getActivity(), ApiService.getInstance().getService().proList(params), new RequestCallBack<GoodsListData>() {

                    @Override
                    public void responseSuccess(GoodsListData data) {
                        // Both are finished every time, since the request may come from a refresh
                        // or from a load more.
                        refreshLayout.finishLoadMore().finishRefresh();
                        if (page == 1) {
                            // Page 1 replaces the list: the old rows are dropped before the new
                            // ones are added.
                            goodsAdapter.getData().clear();
                        }
                        goodsAdapter.addData(data.data.lists);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        refreshLayout.finishLoadMore().finishRefresh();
                        // A failed load more is asked for again by the next one.
                        if (page > 1) {
                            page--;
                        }
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof CateListAdapter) {
            // The tapped position goes to setIndex, then the goods for that category load from
            // page 1.
            cateListAdapter.setIndex(position);
            page = 1;
            cateId = String.valueOf(cateListAdapter.getData().get(position).id);
            refreshLayout.autoRefresh();
        }else if (adapter instanceof ClassifyGoodsAdapter){
            Bundle bundle = new Bundle();
            // The good's id is passed as a string under the key "id".
            bundle.putString("id", String.valueOf(goodsAdapter.getData().get(position).id));
            ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; the error callback lowers it again.
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getGoodsList();
    }
}
