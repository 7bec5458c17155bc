/*
 * Shows the server's shopping cart as a list where the user can select rows, change each row's
 * count, delete the selected rows and turn them into an order, while the select-all icon and total
 * price are kept in step. init builds the adapter and does the first load. The list loads again
 * when the fragment is shown after being hidden, and after a delete succeeds. Each load replaces
 * the adapter data and calls compute, which sums price times num over the selected rows to two
 * decimals. addNum and deleteNum share the changingNum flag, so at most one count change is in
 * flight, and a row's num changes only after the server answers.
 */
package com.seldetia.slx.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.seldetia.slx.R;
import com.seldetia.slx.activity.ConfirmOrderActivity;
import com.seldetia.slx.adapter.CartListAdapter;
import com.seldetia.slx.base.BaseFragment;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.CartListData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.GenerateOrderData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.seldetia.slx.view.EmptyView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The fragment is its own row child-click listener. The id tv_delete is used twice: inside a row
 * it lowers the count through onItemChildClick, and in the bottom bar it deletes the selected rows
 * through onClick.
 */
public class CartFragment extends BaseFragment implements OnItemChildClickListener {
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.check_all)
    ImageView imgAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Its data list holds all cart state shown here: each row's selected flag and its price and
     * num strings, from which every total is recomputed.
     */
    private CartListAdapter cartListAdapter;
    /**
     * Set while a count change is on its way to the server; taps on more and fewer are ignored until
     * its answer, so each starts from the count the server has.
     */
    private boolean changingNum;

    /**
     * The Bundle is empty; no argument is read in this class.
     */
    public static CartFragment newInstance() {
        Bundle args = new Bundle();
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View titleBar() {
        // getView() is non-null only once the fragment's view has been created, so this works only
        // after that point.
        return getView().findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void init() {
        cartListAdapter = new CartListAdapter(R.layout.item_cart_list);
        View emptyView = new EmptyView(getActivity())
                .getEmptyView(R.mipmap.icon_empty_cart, "购物车是空的，请先去挑选心爱的商品吧");
        cartListAdapter.setEmptyView(emptyView);
        // Only these three row views reach onItemChildClick; other taps on a row are not handled
        // here.
        cartListAdapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_add, R.id.check_goods);
        cartListAdapter.setOnItemChildClickListener(CartFragment.this);
        recyclerViewGoods.setAdapter(cartListAdapter);
        getCartList();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time a hide/show change reveals the fragment, so counts come from the
        // server again; selected flags become whatever the new row objects carry.
        if (!hidden) {
            getCartList();
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_pay, R.id.layout_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Ids are joined with a trailing comma, so selected ids 5 and 9 give "5,9,", and
                // that string is sent as it is.
                StringBuilder ids = new StringBuilder();
                for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
                    if (listsBean.selected) {
                        ids.append(listsBean.id).append(",");
                    }
                }
                // An empty builder means no row is selected, so a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(ids.toString())) {
                    AppToast.getInstance().show("您还未选择商品");
                } else {
                    deleteCart(ids.toString());
                }
                break;
            case R.id.tv_pay:
                // Uses a flag rather than the builder's length, with the same result as the delete
                // branch: no request without a selection.
                boolean isOrder = false;
                StringBuilder order = new StringBuilder();
                for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
                    if (listsBean.selected) {
                        isOrder = true;
                        order.append(listsBean.id).append(",");
                    }
                }
                if (isOrder) {
                    getOrder(order.toString());
                } else {
                    AppToast.getInstance().show("您还未选择商品");
                }
                break;
            case R.id.layout_all:
                checkAll();
                break;
        }
    }

    /**
     * Toggles every row. If all rows are already selected, all are cleared and 0.00 is shown.
     * Otherwise all are selected and price times num is summed: rows ("12.5", "2") and ("3", "1")
     * give 25 + 3, shown as "28.00". An empty list counts as all selected and takes the clearing
     * branch.
     */
    private void checkAll() {
        boolean isAll = true;
        for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
            if (!listsBean.selected) {
                isAll = false;
            }
        }
        if (isAll) {
            BigDecimal total = BigDecimal.ZERO;
            for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
                if (listsBean.selected) {
                    listsBean.selected = false;
                }
            }
            cartListAdapter.notifyDataSetChanged();
            imgAll.setImageResource(R.mipmap.icon_check_default);
            // Scale 2 makes zero show as "0.00" rather than "0".
            total = total.setScale(2, RoundingMode.HALF_UP);
            tvPrice.setText(total.toString());
        } else {
            BigDecimal total = BigDecimal.ZERO;
            for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
                listsBean.selected = true;
                // price and num are strings parsed by BigDecimal; a string that is not a number
                // throws NumberFormatException here.
                total = total.add(new BigDecimal(listsBean.price).multiply(new BigDecimal(listsBean.num)));
            }
            cartListAdapter.notifyDataSetChanged();
            imgAll.setImageResource(R.mipmap.icon_check_red);
            total = total.setScale(2, RoundingMode.HALF_UP);
            tvPrice.setText(total.toString());
        }
    }

    /**
     * Rebuilds the total and the select-all icon from the rows' flags. It runs after every load,
     * count change and row toggle. Example: rows (10, 3) selected and (4.5, 2) not selected give a
     * total of 30.00 and the default icon.
     */
    private void compute() {
        BigDecimal total = BigDecimal.ZERO;
        boolean isAll = true;
        for (CartListData.DataBean.ListsBean listsBean : cartListAdapter.getData()) {
            if (listsBean.selected) {
                total = total.add(new BigDecimal(listsBean.price).multiply(new BigDecimal(listsBean.num)));
            } else {
                isAll = false;
            }
        }
        // The size check keeps the red icon off for an empty cart, where the loop never clears
        // isAll.
        if (isAll&&cartListAdapter.getData().size()>0){
            imgAll.setImageResource(R.mipmap.icon_check_red);
        }else {
            imgAll.setImageResource(R.mipmap.icon_check_default);
        }
        // HALF_UP at two places, so 0.335 × 3 = 1.005 shows as "1.01".
        total = total.setScale(2, RoundingMode.HALF_UP);
        tvPrice.setText(total.toString());
        cartListAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the selected ids. On success it opens ConfirmOrderActivity with the returned order_id
     * under the key "orderId"; on failure it shows the server's message.
     */
    private void getOrder(String cartIds) {
        HttpRequest.getInstance()
                .hideLoading(true)
                .request(getActivity(), ApiService.getInstance().getService().addOrder(cartIds), new RequestCallBack<GenerateOrderData>() {

                    @Override
                    public void responseSuccess(GenerateOrderData data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", data.data.order_id);
                        ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    /**
     * On success the whole list is fetched again instead of rows being removed here, so the total
     * and icon come from compute over the server's list.
     */
    private void deleteCart(String cartIds) {
        HttpRequest.getInstance()
                .request(this, ApiService.getInstance().getService().delCartPro(cartIds), new RequestCallBack<BaseResult>() {

                    @Override
                    public void responseSuccess(BaseResult data) {
                        getCartList();
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    private void getCartList() {
        HttpRequest.getInstance()
                .request(getActivity(), ApiService.getInstance().getService().cartList(), new RequestCallBack<CartListData>() {

                    @Override
                    public void responseSuccess(CartListData data) {
                        // setNewInstance replaces all rows, so compute must run after it to reset
                        // the total and icon.
                        cartListAdapter.setNewInstance(data.data.lists);
                        compute();
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

    /**
     * position indexes the adapter data directly. The row's num is parsed before the switch, so a
     * non-numeric count throws even for the checkbox tap.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CartListData.DataBean.ListsBean data = cartListAdapter.getData().get(position);
        BigDecimal num = new BigDecimal(data.num);
        switch (view.getId()) {
            case R.id.tv_delete:
                // The count never goes below 1: at "1" the tap is ignored. The add branch has no
                // upper limit here.
                if (changingNum || TextUtils.equals(num.toString(), "1")) {
                    return;
                }
                // The new count is worked out now, e.g. "3" becomes "2", and is stored only if the
                // server accepts.
                deleteNum(data, num.subtract(BigDecimal.ONE).toString());
                break;
            case R.id.tv_add:
                if (changingNum) {
                    return;
                }
                addNum(data, num.add(BigDecimal.ONE).toString());
                break;
            case R.id.check_goods:
                // Selection is local only; no request is sent, and compute refreshes the total.
                data.selected = !data.selected;
                adapter.notifyDataSetChanged();
                compute();
                break;
        }
    }

    /**
     * Asks the server to remove one unit; "1" is the step, not the new count. On success the
     * precomputed num is stored. On error only the flag is cleared, so the row keeps its old count
     * and no message is shown.
     */
    private void deleteNum(CartListData.DataBean.ListsBean data, final String num) {
        // Set before the request so that taps arriving while it runs are dropped.
        changingNum = true;
        HttpRequest.getInstance()
                .hideLoading(true)
                .request(this, ApiService.getInstance().getService().delCartNum(data.id, "1"), new RequestCallBack<BaseResult>() {

                    @Override
                    public void responseSuccess(BaseResult result) {
                        changingNum = false;
                        data.num = num;
                        cartListAdapter.notifyDataSetChanged();
                        compute();
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        changingNum = false;
                    }
                });
    }

    /**
     * Mirrors deleteNum, adding one unit. Success stores the precomputed count; error only clears
     * the flag.
     */
    private void addNum(CartListData.DataBean.ListsBean data, final String num) {
        changingNum = true;
        HttpRequest.getInstance()
                .hideLoading(true)
                .request(this, ApiService.getInstance().getService().addCartNum(data.id, "1"), new RequestCallBack<BaseResult>() {

                    @Override
                    public void responseSuccess(BaseResult result) {
                        changingNum = false;
                        data.num = num;
                        cartListAdapter.notifyDataSetChanged();
                        compute();
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        changingNum = false;
                    }
                });
    }
}
