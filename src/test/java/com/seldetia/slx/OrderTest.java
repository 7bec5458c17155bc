package com.seldetia.slx;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.seldetia.slx.activity.AddressListActivity;
import com.seldetia.slx.activity.ConfirmOrderActivity;
import com.seldetia.slx.activity.LogisticsActivity;
import com.seldetia.slx.activity.MainActivity;
import com.seldetia.slx.activity.OrderActivity;
import com.seldetia.slx.activity.PaySuccessActivity;
import com.seldetia.slx.activity.PushEvaluateActivity;
import com.seldetia.slx.bean.CartListData;
import com.seldetia.slx.bean.OrderListData;
import com.seldetia.slx.fragment.CartFragment;
import com.seldetia.slx.fragment.OrderFragment;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.RetrofitService;
import com.seldetia.slx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 16 to 21: the cart, confirming and paying an order, pay success, the orders in their status tabs, logistics
 * and evaluation; then the cart's total and select-all, the order actions each status allows and the payment answers.
 */
public class OrderTest extends AppTest {

    @After
    public void unpaid() {
        WXAPIFactory.payResultCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        PayTask.resultStatus = "6001";
    }

    // Job 16: the cart tab: select one, more (tapped twice at once), fewer, select all, delete the selected row, check out.
    @Test
    public void cart() {
        login();
        api().addCart("1").blockingFirst();
        api().addCart("23").blockingFirst();
        CartFragment cart = openCart();
        RecyclerView goods = cart.getView().findViewById(R.id.recyclerView_goods);
        row(goods, 0).findViewById(R.id.check_goods).performClick();
        assertEquals("6.10", text(cart.getView(), R.id.tv_price));
        View add = row(goods, 0).findViewById(R.id.tv_add);
        add.performClick();
        add.performClick(); // a second tap before the answer is ignored: the count shown stays the server's
        waitFor(() -> "12.20".equals(text(cart.getView(), R.id.tv_price)));
        assertEquals("2", text(row(goods, 0), R.id.tv_number));
        assertEquals("2", api().cartList().blockingFirst().data.lists.get(0).num);
        row(goods, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "6.10".equals(text(cart.getView(), R.id.tv_price)));
        tap(cart.getView().findViewById(R.id.layout_all));
        assertEquals("12.60", text(cart.getView(), R.id.tv_price));
        row(goods, 0).findViewById(R.id.check_goods).performClick();
        bar(cart, R.id.tv_delete).performClick();
        waitFor(() -> data(goods).size() == 1);
        assertEquals("红富士苹果", text(row(goods, 0), R.id.tv_name));
        assertEquals("0.00", text(cart.getView(), R.id.tv_price));
        row(goods, 0).findViewById(R.id.check_goods).performClick();
        bar(cart, R.id.tv_pay).performClick();
        Intent next = waitForStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("orderId");
        assertEquals("6.10", api().orderInfo(orderId).blockingFirst().data.order.all_price);
        assertTrue(api().cartList().blockingFirst().data.lists.isEmpty());
    }

    // Job 17: confirm an order made from the cart: the default address, another picked in the address list, then
    // WeChat Pay and Alipay, whose stand-ins answer unpaid.
    @Test
    public void confirmOrder() {
        login();
        ConcurrentHashMap<String, String> address = new ConcurrentHashMap<>();
        address.put("user_name", "李四");
        address.put("user_phone", "13900000000");
        address.put("user_area", "北京市北京市海淀区");
        address.put("user_adress", "中关村大街1号");
        address.put("is_mo", "2");
        api().addAddress(address).blockingFirst();
        String orderId = orderFromCart("1");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, orderIntent(orderId));
        View screen = confirm.getWindow().getDecorView();
        waitFor(() -> "张三".equals(text(screen, R.id.tv_name)));
        assertEquals("广东省广州市天河区学府路1号3栋201", text(screen, R.id.tv_address));
        assertEquals("6.10", total(confirm));

        click(confirm, R.id.layout_address);
        Intent pick = waitForStarted();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("select", false));
        AddressListActivity list = open(AddressListActivity.class, pick);
        RecyclerView addresses = list.findViewById(R.id.recyclerView_address);
        waitFor(() -> data(addresses).size() == 2);
        row(addresses, 1).performClick();
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        shadowOf(confirm).receiveResult(pick, shadowOf(list).getResultCode(), picked);
        assertEquals("李四", text(screen, R.id.tv_name));
        assertEquals("北京市北京市海淀区中关村大街1号", text(screen, R.id.tv_address));

        click(confirm, R.id.tv_confirm);
        Intent answer = waitForStarted();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        open(WXPayEntryActivity.class, answer);
        assertToast("支付取消");
        assertEquals(picked.getStringExtra("id"), api().orderInfo(orderId).blockingFirst().data.address.id);

        ShadowToast.reset();
        ((RadioButton) confirm.findViewById(R.id.radio_ali)).setChecked(true);
        click(confirm, R.id.tv_confirm);
        waitForToast("支付取消");
    }

    // Job 18: pay success shows the price and leads to the orders (first tab) or the main screen.
    @Test
    public void paySuccess() {
        PaySuccessActivity success = open(PaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("price", "12.60"));
        assertEquals("¥12.60", text(success.getWindow().getDecorView(), R.id.tv_price));
        click(success, R.id.tv_back);
        Intent orders = waitForStarted();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("index", -1));
        click(success, R.id.img_back);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    // Job 19: the orders in their status tabs: cancel and pay unpaid orders, remind and refund a paid one, confirm
    // receipt of a shipped one, which then waits for evaluation.
    @Test
    public void orders() {
        login();
        String kept = orderFromCart("1");
        String cancelled = orderFromCart("23");
        OrderActivity orders = open(OrderActivity.class, ordersIntent(0));
        RecyclerView all = tab(orders, 0);
        waitFor(() -> ids(all).equals(List.of(cancelled, kept, "1", "2", "3")));

        RecyclerView unpaid = tab(orders, 1);
        waitFor(() -> shown(unpaid, cancelled, kept));
        row(unpaid, 0).findViewById(R.id.tv_order_cancel).performClick();
        waitForToast("订单已取消");
        waitFor(() -> ids(unpaid).equals(List.of(kept)));
        row(unpaid, 0).findViewById(R.id.tv_order_pay).performClick();
        Intent pay = waitForStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(kept, pay.getStringExtra("orderId"));

        RecyclerView toShip = tab(orders, 2);
        waitFor(() -> shown(toShip, "1"));
        row(toShip, 0).findViewById(R.id.tv_order_remind).performClick();
        waitForToast("已提醒商家尽快发货");
        waitFor(() -> shown(toShip, "1"));
        row(toShip, 0).findViewById(R.id.tv_order_refund).performClick();
        waitForToast("退款申请已提交");
        waitFor(() -> ids(toShip).isEmpty());

        RecyclerView toReceive = tab(orders, 3);
        waitFor(() -> shown(toReceive, "2"));
        row(toReceive, 0).findViewById(R.id.tv_order_reciver).performClick();
        waitForToast("已确认收货");
        waitFor(() -> ids(toReceive).isEmpty());
        RecyclerView toEvaluate = tab(open(OrderActivity.class, ordersIntent(4)), 4);
        waitFor(() -> ids(toEvaluate).equals(List.of("2", "3")));
    }

    // Job 20: the logistics of the shipped order from its 查看物流; copying the tracking number.
    @Test
    public void logistics() {
        login();
        RecyclerView toReceive = tab(open(OrderActivity.class, ordersIntent(3)), 3);
        waitFor(() -> ids(toReceive).equals(List.of("2")));
        row(toReceive, 0).findViewById(R.id.tv_order_logistics).performClick();
        Intent intent = waitForStarted();
        assertEquals(LogisticsActivity.class.getName(), intent.getComponent().getClassName());
        LogisticsActivity logistics = open(LogisticsActivity.class, intent);
        View screen = logistics.getWindow().getDecorView();
        waitFor(() -> "SF1234567890".equals(text(screen, R.id.tv_number)));
        assertEquals("顺丰速运", text(screen, R.id.tv_name));
        assertEquals("派送中", text(screen, R.id.tv_status));
        assertEquals("2024-05-11 10:15:00", text(screen, R.id.tv_time));
        RecyclerView events = logistics.findViewById(R.id.recyclerView_logistics);
        assertEquals(4, data(events).size());
        assertEquals("【广州市】快递员正在派送，请保持电话畅通", text(row(events, 0), R.id.tv_desc));
        click(logistics, R.id.img_copy);
        assertToast("快递单号已复制");
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // Job 21: evaluate the order waiting for it, from its 评价: rating and text, the server's message, the screen
    // closes.
    @Test
    public void evaluate() {
        login();
        RecyclerView toEvaluate = tab(open(OrderActivity.class, ordersIntent(4)), 4);
        waitFor(() -> ids(toEvaluate).equals(List.of("3")));
        row(toEvaluate, 0).findViewById(R.id.tv_order_evaluate).performClick();
        Intent intent = waitForStarted();
        assertEquals(PushEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        PushEvaluateActivity evaluate = open(PushEvaluateActivity.class, intent);
        ((RatingBar) evaluate.findViewById(R.id.rate_evaluate)).setRating(4);
        assertEquals("比较好", text(evaluate.getWindow().getDecorView(), R.id.tv_status));
        type(evaluate, R.id.edit_evaluate, "很好用");
        click(evaluate, R.id.tv_commit);
        waitForToast("评价成功");
        assertTrue(evaluate.isFinishing());
        assertTrue(orderIds("4").isEmpty());
    }

    // The evaluation form's checks: no rating, then no text, each says so and sends nothing.
    @Test
    public void evaluateChecks() {
        login();
        PushEvaluateActivity evaluate = open(PushEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushEvaluateActivity.class).putExtra("id", "31"));
        type(evaluate, R.id.edit_evaluate, "很好用");
        click(evaluate, R.id.tv_commit);
        assertToast("请对商品类别进行评分");
        ((RatingBar) evaluate.findViewById(R.id.rate_evaluate)).setRating(5);
        type(evaluate, R.id.edit_evaluate, "");
        click(evaluate, R.id.tv_commit);
        assertToast("请输入商品评价内容");
        assertEquals(List.of("3"), orderIds("4"));
    }

    // Rule: the cart's total and select-all: nothing selected, delete and check out say so; select-all selects and
    // totals every row (price × number), a second one clears them (0.00); the icon is red only when every row is.
    @Test
    public void cartSelectAll() {
        login();
        api().addCart("1").blockingFirst();
        api().addCart("1").blockingFirst();
        api().addCart("23").blockingFirst();
        CartFragment cart = openCart();
        RecyclerView goods = cart.getView().findViewById(R.id.recyclerView_goods);
        View all = cart.getView().findViewById(R.id.layout_all);
        ImageView icon = cart.getView().findViewById(R.id.check_all);
        tap(bar(cart, R.id.tv_pay));
        assertToast("您还未选择商品");
        ShadowToast.reset();
        tap(bar(cart, R.id.tv_delete));
        assertToast("您还未选择商品");

        tap(all);
        assertEquals("18.70", text(cart.getView(), R.id.tv_price));
        assertEquals(List.of(true, true), selected(goods));
        assertEquals(R.mipmap.icon_check_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(all);
        assertEquals("0.00", text(cart.getView(), R.id.tv_price));
        assertEquals(List.of(false, false), selected(goods));
        assertEquals(R.mipmap.icon_check_default, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row(goods, 0).findViewById(R.id.check_goods).performClick();
        assertEquals("12.20", text(cart.getView(), R.id.tv_price));
        assertEquals(R.mipmap.icon_check_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row(goods, 1).findViewById(R.id.check_goods).performClick();
        assertEquals("18.70", text(cart.getView(), R.id.tv_price));
        assertEquals(R.mipmap.icon_check_red, shadowOf(icon.getDrawable()).getCreatedFromResId());

        bar(cart, R.id.tv_delete).performClick();
        waitFor(() -> data(goods).isEmpty());
        assertEquals("0.00", text(cart.getView(), R.id.tv_price));
        assertEquals(R.mipmap.icon_check_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    // Rule: each status's row shows only its own buttons; the server refuses an action in another status with its
    // message, which the screen shows (paying an order that is not unpaid among them).
    @Test
    public void orderActionsByStatus() {
        login();
        orderFromCart("1");
        RecyclerView all = tab(open(OrderActivity.class, ordersIntent(0)), 0);
        waitFor(() -> data(all).size() == 4);
        int[] bars = {R.id.layout_wait_pay, R.id.layout_wait_send, R.id.layout_wait_reciver, R.id.layout_wait_evaluate};
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1, ((OrderListData.Data.ListsData) data(all).get(i)).status);
            View row = row(all, i);
            for (int j = 0; j < 4; j++) {
                assertEquals("row " + i + " bar " + j, i == j ? View.VISIBLE : View.GONE,
                        row.findViewById(bars[j]).getVisibility());
            }
        }

        row(all, 1).findViewById(R.id.tv_order_cancel).performClick();
        waitForToast("当前订单状态不能取消");
        row(all, 1).findViewById(R.id.tv_order_reciver).performClick();
        waitForToast("当前订单状态不能确认收货");
        row(all, 2).findViewById(R.id.tv_order_remind).performClick();
        waitForToast("当前订单状态不能提醒发货");
        row(all, 3).findViewById(R.id.tv_order_refund).performClick();
        waitForToast("当前订单状态不能申请退款");

        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, orderIntent("1"));
        waitFor(() -> "张三".equals(text(confirm.getWindow().getDecorView(), R.id.tv_name)));
        click(confirm, R.id.tv_confirm);
        waitForToast("订单状态异常，无法支付");
        assertEquals(List.of("1"), orderIds("2"));
    }

    // Rule: the payment answers: paid only when test code switches a stand-in (pay success with the amount), any
    // other answer than paid or cancelled shows 支付失败; with no address the app asks for one and sends nothing.
    @Test
    public void paymentAnswers() {
        login();
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, orderIntent(orderFromCart("1")));
        waitFor(() -> "6.10".equals(total(confirm)));
        WXAPIFactory.payResultCode = BaseResp.ErrCode.ERR_OK;
        click(confirm, R.id.tv_confirm);
        open(WXPayEntryActivity.class, waitForStarted());
        assertPaySuccess("6.10", waitForStarted());
        WXAPIFactory.payResultCode = BaseResp.ErrCode.ERR_COMM;
        click(confirm, R.id.tv_confirm);
        open(WXPayEntryActivity.class, waitForStarted());
        assertToast("支付失败");

        ((RadioButton) confirm.findViewById(R.id.radio_ali)).setChecked(true);
        PayTask.resultStatus = "9000";
        click(confirm, R.id.tv_confirm);
        assertPaySuccess("6.10", waitForStarted());
        PayTask.resultStatus = "4000";
        ShadowToast.reset();
        click(confirm, R.id.tv_confirm);
        waitForToast("支付失败");

        api().delAddress("1").blockingFirst();
        ConfirmOrderActivity noAddress = open(ConfirmOrderActivity.class, orderIntent(orderFromCart("23")));
        waitFor(() -> "6.50".equals(total(noAddress)));
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.tv_select).getVisibility());
        click(noAddress, R.id.tv_confirm);
        assertToast("请先选择收获地址");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void assertPaySuccess(String price, Intent intent) {
        assertEquals(PaySuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(price, intent.getStringExtra("price"));
    }

    private static RetrofitService api() {
        return ApiService.getInstance().getService();
    }

    /** Puts the goods in the cart and orders the whole cart, as the cart's check out does: the new order's id. */
    private static String orderFromCart(String goodsId) {
        api().addCart(goodsId).blockingFirst();
        StringBuilder ids = new StringBuilder();
        for (CartListData.DataBean.ListsBean line : api().cartList().blockingFirst().data.lists) {
            ids.append(line.id).append(",");
        }
        return api().addOrder(ids.toString()).blockingFirst().data.order_id;
    }

    /** The ids of the account's orders in this status, as the server lists them. */
    private static List<String> orderIds(String status) {
        ConcurrentHashMap<String, Object> query = new ConcurrentHashMap<>();
        query.put("page", 1);
        query.put("limit", 10);
        query.put("status", status);
        List<String> ids = new ArrayList<>();
        for (OrderListData.Data.ListsData order : api().getOrderList(query).blockingFirst().data.lists) {
            ids.add(order.id);
        }
        return ids;
    }

    private static Intent orderIntent(String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("orderId", orderId);
    }

    private static Intent ordersIntent(int index) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", index);
    }

    /** The order's total (the goods rows hold another tv_money). */
    private static String total(ConfirmOrderActivity confirm) {
        return text((View) confirm.findViewById(R.id.tv_confirm).getParent(), R.id.tv_money);
    }

    /** The cart tab through the main screen, its list loaded. */
    private static CartFragment openCart() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_cart);
        CartFragment cart = fragment(main, CartFragment.class);
        RecyclerView goods = cart.getView().findViewById(R.id.recyclerView_goods);
        waitFor(() -> !data(goods).isEmpty());
        return cart;
    }

    /** A view of the cart's bottom bar (the rows hold another tv_delete). */
    private static View bar(CartFragment cart, int id) {
        return ((View) cart.getView().findViewById(R.id.layout_all).getParent()).findViewById(id);
    }

    /** The order list of a status tab, shown. */
    private static RecyclerView tab(OrderActivity orders, int index) {
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment
                    && String.valueOf(index).equals(fragment.getArguments().getString("status"))) {
                return fragment.getView().findViewById(R.id.recyclerView_order);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * The tab lists these orders and its refresh has ended: an action's reload asked for while one still runs is
     * dropped by the refresh layout.
     */
    private static boolean shown(RecyclerView orders, String... ids) {
        return ids(orders).equals(List.of(ids)) && settled((View) orders.getParent());
    }

    private static List<String> ids(RecyclerView orders) {
        List<String> ids = new ArrayList<>();
        for (Object order : data(orders)) {
            ids.add(((OrderListData.Data.ListsData) order).id);
        }
        return ids;
    }

    private static List<Boolean> selected(RecyclerView goods) {
        List<Boolean> selected = new ArrayList<>();
        for (Object line : data(goods)) {
            selected.add(((CartListData.DataBean.ListsBean) line).selected);
        }
        return selected;
    }

    /** Clicks a ButterKnife-bound view and lets the main looper run, so that the next click counts. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
