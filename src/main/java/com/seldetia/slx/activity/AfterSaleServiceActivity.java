/*
 * Shows a list of after-sale questions fetched from the server and opens a detail screen for the
 * tapped one. init creates the adapter, registers this activity as its item click listener, then
 * starts the request. On success the adapter's data is replaced with the returned list.
 * onItemClick later reads that same list by position to find the id it passes on. The layout id,
 * title bar and dark-bar flag reach BaseActivity through the overrides.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.AfterSaleServiceAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.AfterSaleServiceData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

public class AfterSaleServiceActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.recyclerView_question)
    RecyclerView recyclerViewQuestion;

    /**
     * Created in init and shared by two places: the request callback fills it, and onItemClick
     * reads from it.
     */
    private AfterSaleServiceAdapter serviceAdapter;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_service;
    }

    @Override
    public void init() {
        // serviceAdapter is assigned before getQuestionList runs, because the success callback
        // writes into it.
        serviceAdapter = new AfterSaleServiceAdapter(R.layout.item_after_service);
        recyclerViewQuestion.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(this);
        getQuestionList();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    private void getQuestionList() {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().problemList(), new RequestCallBack<AfterSaleServiceData>() {
                    @Override
                    public void responseSuccess(AfterSaleServiceData afterSaleServiceData) {
                        // setNewInstance replaces the adapter's whole data set with the returned
                        // list. A failed request leaves the list as it was, which is empty right
                        // after init.
                        serviceAdapter.setNewInstance(afterSaleServiceData.data.lists);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // position comes from the clicked row, so the id is read from the list set in
        // responseSuccess. It is passed under the key "id", which AfterSaleServiceDetailActivity
        // reads back from its intent.
        bundle.putString("id", serviceAdapter.getData().get(position).id);
        ActivityUtils.startActivity(bundle, AfterSaleServiceDetailActivity.class);
    }
}
