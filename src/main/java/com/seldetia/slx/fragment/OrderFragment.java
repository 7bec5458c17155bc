/*
 * Shows the orders for one status in a paged list that reloads on pull, on load-more, when the
 * fragment is shown again, and after any order action succeeds. init wires the adapter and refresh
 * layout and then starts an automatic refresh. The refresh and load-more callbacks set the shared
 * page counter and call getOrderList, whose callback either replaces the list on page 1 or appends
 * to it. Taps on a row's action buttons are routed by view id. Some send a request that ends in
 * another refresh, and the others open a screen with the order's ids in a Bundle. The status
 * filter comes only from the arguments set by newInstance.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.ConfirmOrderActivity;
import com.seldetia.slx.activity.LogisticsActivity;
import com.seldetia.slx.activity.PushEvaluateActivity;
import com.seldetia.slx.adapter.OrderListAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.OrderListData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.seldetia.slx.view.EmptyView;

import java.util.concurrent.ConcurrentHashMap;

public class OrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter listAdapter;
    /**
     * A 1-based page number shared by onRefresh, onLoadMore and the request callbacks. When it is
     * 1, a response replaces the list instead of being appended to it.
     */
    private int page = 1;

    public static OrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        // getOrderList reads this "status" key back and falls back to an empty string, so both
        // places must use the same key.
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        listAdapter = new OrderListAdapter(R.layout.item_order_list);
        View emptyView = new EmptyView(getActivity()).getEmptyView();
        listAdapter.setEmptyView(emptyView);
        recyclerViewOrder.setAdapter(listAdapter);
        // Only the ids registered here raise onItemChildClick. A new button in the row layout must
        // be listed here and also given a case in the switch below.
        listAdapter.addChildClickViewIds(R.id.tv_order_cancel, R.id.tv_order_pay, R.id.tv_order_refund,
                R.id.tv_order_remind, R.id.tv_order_logistics, R.id.tv_order_reciver, R.id.tv_order_evaluate);
        listAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which sets page to 1, so the first load takes the same
        // path as a manual pull to refresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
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
    public void onHiddenChanged(boolean hidden) {//fragment隐藏和显示会调用
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads from page 1, so changes made on other screens, such as
        // paying or evaluating, show up without a manual pull.
        if (!hidden) {
            refreshLayout.autoRefresh();
        }
    }

    private void getOrderList() {
        String status = getArguments().getString("status", "");
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("page", page);
        // The page size sent with page; onLoadMore asks for the next block of this size.
        map.put("limit", 10);
        map.put("status", status);
        HttpRequest.getInstance().request(getActivity(), ApiService.getInstance().getService().getOrderList(map), new RequestCallBack<OrderListData>() {
            @Override
            public void responseSuccess(OrderListData data) {
                // Both finish calls are made because the same callback serves a refresh and a
                // load-more, and either spinner may be running.
                refreshLayout.finishLoadMore().finishRefresh();
                // Page 1 clears the old rows first, so a refresh replaces the list; later pages
                // are only appended.
                if (page == 1)
                    listAdapter.getData().clear();
                listAdapter.addData(data.data.lists);
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                // A failed load more is asked for again by the next one.
                refreshLayout.finishLoadMore().finishRefresh();
                // For example, a failed request for page 3 sets page back to 2, the last page that
                // loaded; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request is sent, and responseError lowers it again if
        // the load fails.
        page = page + 1;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getOrderList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows use two ids. orderId, the whole order's id, goes to cancel and pay. id, the first
        // sub_order entry's id, goes to evaluate, logistics, confirm receipt, refund and remind.
        OrderListData.Data.ListsData listsData = listAdapter.getData().get(position);
        String orderId = listsData.id;
        String id = listsData.sub_order.get(0).id;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_order_cancel://取消订单
                cancelOrder(orderId);
                break;
            case R.id.tv_order_evaluate://评价订单
                bundle.clear();
                // The evaluate screen gets the first sub_order entry's cover as "path", together
                // with its id.
                bundle.putString("path", listsData.sub_order.get(0).cover);
                bundle.putString("id", id);
                ActivityUtils.startActivity(bundle, PushEvaluateActivity.class);
                break;
            case R.id.tv_order_logistics://查看物流
                bundle.clear();
                bundle.putString("id", id);
                ActivityUtils.startActivity(bundle, LogisticsActivity.class);
                break;
            case R.id.tv_order_pay://支付订单
                bundle.clear();
                bundle.putString("orderId", orderId);
                ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
                break;
            case R.id.tv_order_reciver://确认收货
                confirmReciver(id);
                break;
            case R.id.tv_order_refund://订单退款
                refundOrder(id);
                break;
            case R.id.tv_order_remind://提醒发货
                remindSend(id);
                break;
        }
    }

    /**
     * confirmReciver, refundOrder and cancelOrder work the same way. On success they show the
     * server's message and reload from page 1 through autoRefresh, so the row shows its new state.
     * On error they only show the message and leave the list as it is.
     */
    private void remindSend(String id) {
        HttpRequest.getInstance().request(getActivity(), ApiService.getInstance().getService().remindSend(id), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                AppToast.getInstance().show(data.getMsg());
                refreshLayout.autoRefresh();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    private void confirmReciver(String id) {
        HttpRequest.getInstance().request(getActivity(), ApiService.getInstance().getService().sureReciver(id), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                AppToast.getInstance().show(data.getMsg());
                refreshLayout.autoRefresh();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    private void refundOrder(String id) {
        HttpRequest.getInstance().request(getActivity(), ApiService.getInstance().getService().refundMoney(id), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                AppToast.getInstance().show(data.getMsg());
                refreshLayout.autoRefresh();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }

    private void cancelOrder(String orderId) {
        HttpRequest.getInstance().request(getActivity(), ApiService.getInstance().getService().cancelOrder(orderId), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                AppToast.getInstance().show(data.getMsg());
                refreshLayout.autoRefresh();
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                AppToast.getInstance().show(errorInfo.getMsg());
            }
        });
    }
}
