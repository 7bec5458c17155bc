/*
 * Drives the shopping screens under Robolectric against the inherited ShopServer, checking each
 * screen by the items its RecyclerViews hold and by the Intent each click starts. Most tests open
 * an activity, then use waitFor until the asynchronous loads have filled the lists, then assert
 * counts, ids and texts and click a row. opened() then checks the next started Intent's class and
 * its "id" extra. The paging and pull tests stop the server and start a new one on the same port,
 * so later requests reach it again. outcome() and service() call HttpRequest directly to see which
 * ErrorInfo message each kind of failure gives.
 */
package com.seldetia.slx;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.slx.activity.ConfirmOrderActivity;
import com.seldetia.slx.activity.GoodsDetailActivity;
import com.seldetia.slx.activity.MainActivity;
import com.seldetia.slx.activity.ShopCateActivity;
import com.seldetia.slx.activity.ShopDetailActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.CartListData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.GoodsListData;
import com.seldetia.slx.bean.ShopListData;
import com.seldetia.slx.fragment.CartFragment;
import com.seldetia.slx.fragment.ClassifyFragment;
import com.seldetia.slx.fragment.HomeFragment;
import com.seldetia.slx.fragment.MeFragment;
import com.seldetia.slx.fragment.ShopCateFragment;
import com.seldetia.slx.fragment.ShopListFragment;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.net.RetrofitService;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 9 to 15 (the main screen, home, shops of a home category, goods by category, goods detail, the shop list and
 * shop detail), then paging and HttpRequest's outcomes.
 */
public class ShoppingTest extends AppTest {

    // Job 9: each tab shows its fragment and hides the others, also once the screen is recreated (as on a rotation);
    // back twice within two seconds leaves.
    @Test
    public void mainScreenTabsAndBack() {
        login();
        // setup() takes the activity through create, start, resume and visible; the controller is
        // kept so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // tabs and types are parallel: clicking tabs[i] must show types.get(i).
        int[] tabs = {R.id.tab_home, R.id.tab_classify, R.id.tab_cart, R.id.tab_shop, R.id.tab_me};
        List<Class<? extends Fragment>> types = List.of(HomeFragment.class, ClassifyFragment.class, CartFragment.class,
                ShopListFragment.class, MeFragment.class);
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // j stops at i, so a fragment is looked up only once its tab has been clicked; for i =
            // 2 (cart), home and classify must be hidden and cart shown.
            for (int j = 0; j <= i; j++) {
                assertEquals(i == j, !fragment(main, types.get(j)).isHidden());
            }
        }
        click(main, R.id.tab_home);
        assertFalse(fragment(main, HomeFragment.class).isHidden());
        assertTrue(fragment(main, MeFragment.class).isHidden());
        // Returning to home must reuse its fragment, not add a second HomeFragment.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());

        // Me is selected before recreate() so the checks after it prove the selected tab survives;
        // recreate() gives a new MainActivity, hence main is reassigned.
        click(main, R.id.tab_me);
        main = controller.recreate().get();
        for (int i = 0; i < tabs.length; i++) {
            Class<? extends Fragment> type = types.get(i);
            // Exactly one of each type: the restored fragments are not joined by freshly added
            // copies.
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count());
            assertEquals(type == MeFragment.class, !fragment(main, type).isHidden());
        }

        // The first back only shows the toast and keeps the activity; the second, within two
        // seconds, finishes it.
        main.onBackPressed();
        assertToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // Job 10: home shows the banner, categories, featured shops and recommended goods, each leading on with its id.
    @Test
    public void homeShowsServerDataAndLeadsOn() {
        MainActivity main = open(MainActivity.class);
        View home = fragment(main, HomeFragment.class).getView();
        // The counts are what the server serves: 4 categories, 4 featured shops and 6 recommended
        // goods.
        waitFor(() -> data(home, R.id.recyclerView_cate).size() == 4 && data(home, R.id.recyclerView_shop).size() == 4
                && data(home, R.id.recyclerView_goods).size() == 6);
        // getRealCount counts the banner's images without the copies added for looping.
        assertEquals(3, ((Banner) home.findViewById(R.id.banner)).getRealCount());

        // Each row click must start the next screen with the clicked item's id: category row 0 has
        // id 1, shop row 1 id 2, goods row 1 id 6.
        row(home.findViewById(R.id.recyclerView_cate), 0).performClick();
        opened(ShopCateActivity.class, "1");
        row(home.findViewById(R.id.recyclerView_shop), 1).performClick();
        opened(ShopDetailActivity.class, "2");
        row(home.findViewById(R.id.recyclerView_goods), 1).performClick();
        opened(GoodsDetailActivity.class, "6");
    }

    // Job 11: a home category's shops in tabs of the shop categories; the first tab lists that category's shops.
    @Test
    public void shopsOfHomeCategory() {
        // withId puts "1" in the "id" extra, as a click on home category row 0 does.
        ShopCateActivity screen = open(ShopCateActivity.class, withId(ShopCateActivity.class, "1"));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // A one-element array, because a lambda can only capture effectively final locals but must
        // hand the found fragment out.
        ShopCateFragment[] first = new ShopCateFragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only the fragment whose cateId argument is "1" and whose view exists counts,
                // since the list is read from that view.
                if (f instanceof ShopCateFragment && "1".equals(f.getArguments().getString("cateId")) && f.getView() != null) {
                    first[0] = (ShopCateFragment) f;
                }
            }
            return first[0] != null && data(first[0].getView(), R.id.recyclerView_shop).size() == 5;
        });
        assertEquals(4, tabs.getTabCount());
        assertEquals("综合超市", tabs.getTabAt(0).getText().toString());
        assertEquals("文具", tabs.getTabAt(3).getText().toString());
        // indexId carries the id the screen was opened with, apart from the tab's own cateId.
        assertEquals("1", first[0].getArguments().getString("indexId"));
        List<?> shops = data(first[0].getView(), R.id.recyclerView_shop);
        // The server's shops of that category, in the order the list must show them.
        int[] ids = {2, 7, 11, 16, 20};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], ((ShopListData.Data.ShopData) shops.get(i)).id);
        }
        row(first[0].getView().findViewById(R.id.recyclerView_shop), 1).performClick();
        // Row 1 is the shop with id 7.
        opened(ShopDetailActivity.class, "7");
    }

    // Job 12: the classify tab lists the categories and the first one's goods; another category reloads them.
    @Test
    public void goodsByCategory() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_classify);
        View classify = fragment(main, ClassifyFragment.class).getView();
        // 20 goods is one full page of the first category, whose first item has id 1.
        waitFor(() -> data(classify, R.id.recyclerView_cate).size() == 5
                && data(classify, R.id.recyclerView_goods).size() == 20 && settled(classify));
        assertEquals(1, ((GoodsListData.Data.GoodsData) data(classify, R.id.recyclerView_goods).get(0)).id);

        row(classify.findViewById(R.id.recyclerView_cate), 1).performClick();
        // Only 3 goods with the first id 23 shows the list was replaced by the second category's
        // goods, not appended to.
        waitFor(() -> data(classify, R.id.recyclerView_goods).size() == 3);
        assertEquals(23, ((GoodsListData.Data.GoodsData) data(classify, R.id.recyclerView_goods).get(0)).id);
        row(classify.findViewById(R.id.recyclerView_goods), 2).performClick();
        // Row 2 of that category is goods 25.
        opened(GoodsDetailActivity.class, "25");
    }

    // Job 13: goods detail shows title and price; add to cart puts it in the cart; buy now opens the order to confirm.
    @Test
    public void goodsDetailAddToCartAndBuyNow() {
        // Logged in, so add to cart succeeds; httpRequestOutcomes shows the same click without
        // login gives a refusal.
        login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, withId(GoodsDetailActivity.class, "1"));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_title).equals("红富士苹果"));
        // The price shows a yen sign and two decimals.
        assertEquals("¥6.10", text(root, R.id.tv_price));

        click(detail, R.id.tv_add_cart);
        waitForToast("已加入购物车");
        // The cart is read straight from the server with blockingFirst, so the test checks what
        // the app sent, not only the toast.
        CartListData cart = ApiService.getInstance().getService().cartList().blockingFirst();
        assertEquals(1, cart.data.lists.size());
        assertEquals("红富士苹果", cart.data.lists.get(0).title);

        click(detail, R.id.tv_buy);
        // Buy now must start ConfirmOrderActivity with an orderId the server knows; the server is
        // then asked what that order holds.
        Intent next = waitForStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        String orderId = next.getStringExtra("orderId");
        assertEquals("红富士苹果", ApiService.getInstance().getService().orderInfo(orderId).blockingFirst()
                .data.sub_order.get(0).product_name);
    }

    // Job 14: the shop list tab shows the banner and the first page of shops; a shop opens its detail.
    @Test
    public void shopListTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_shop);
        View shops = fragment(main, ShopListFragment.class).getView();
        // 20 shops is the first page.
        waitFor(() -> data(shops, R.id.recyclerView_shop).size() == 20);
        assertEquals(3, ((Banner) shops.findViewById(R.id.banner)).getRealCount());
        // Row 0 is 鲜果园 with id 1, the shop whose detail shopDetailWithItsGoods checks.
        assertEquals("鲜果园", ((ShopListData.Data.ShopData) data(shops, R.id.recyclerView_shop).get(0)).name);
        row(shops.findViewById(R.id.recyclerView_shop), 0).performClick();
        opened(ShopDetailActivity.class, "1");
    }

    // Job 15: shop detail shows its header and its goods; a good opens the goods detail.
    @Test
    public void shopDetailWithItsGoods() {
        ShopDetailActivity shop = open(ShopDetailActivity.class, withId(ShopDetailActivity.class, "1"));
        View root = shop.getWindow().getDecorView();
        // Waits for both the header name and the 4 goods, since they may arrive apart.
        waitFor(() -> text(root, R.id.tv_name).equals("鲜果园") && data(root, R.id.recyclerView_goods).size() == 4);
        assertEquals("学府路3号", text(root, R.id.tv_address));
        assertEquals("营业时间：08:00-22:00", text(root, R.id.tv_time));
        assertEquals("新鲜直供  当日配送", text(root, R.id.tv_tag));
        row(root.findViewById(R.id.recyclerView_goods), 0).performClick();
        // Row 0 of shop 1's goods is goods 5.
        opened(GoodsDetailActivity.class, "5");
    }

    // Paging (shop list and classify tabs): load more adds page 2 to page 1, refresh replaces the list with page 1, and
    // a load more that failed is asked for again.
    @Test
    public void loadMoreAddsAndRefreshReplaces() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Each pair is a tab id and the list that tab pages.
        int[][] tabs = {{R.id.tab_shop, R.id.recyclerView_shop}, {R.id.tab_classify, R.id.recyclerView_goods}};
        for (int[] tab : tabs) {
            click(main, tab[0]);
            Class<? extends Fragment> type = tab[0] == R.id.tab_shop ? ShopListFragment.class : ClassifyFragment.class;
            View root = fragment(main, type).getView();
            SmartRefreshLayout refresh = root.findViewById(R.id.layout_refresh);
            waitFor(() -> data(root, tab[1]).size() == 20 && settled(root));
            // The first item is kept to show that load more appended: after 22 items the head is
            // still equal to it.
            Object first = data(root, tab[1]).get(0);
            // autoLoadMore() and autoRefresh() return false when the layout does not start the
            // action, so asserting true proves the request was made.
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> data(root, tab[1]).size() == 22 && settled(root));
            assertEquals(first, data(root, tab[1]).get(0));
            assertTrue(refresh.autoRefresh());
            // Back to 20, not 42: refresh replaces the list with page 1.
            waitFor(() -> data(root, tab[1]).size() == 20 && settled(root));

            // a load more that fails on the network is asked for again by the next one
            int port = server.port();
            server.stop();
            // Clears earlier toasts so waitForToast can only match one shown by this failing load
            // more.
            ShadowToast.reset();
            assertTrue(refresh.autoLoadMore());
            waitForToast("网络连接异常，请稍后重试");
            waitFor(() -> settled(root));
            // Assigned back to server so the field names the running server.
            server = ShopServer.start(port);
            assertTrue(refresh.autoLoadMore());
            // 22 means the retried load more added page 2 to page 1's 20.
            waitFor(() -> data(root, tab[1]).size() == 22 && settled(root));
        }
    }

    // Rule (job 12): a pull on the goods before the categories have loaded lists the goods of every category.
    @Test
    public void goodsPulledBeforeTheCategoriesLoad() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Home's goods are awaited first so that the network toast awaited below comes from the
        // classify tab's loads.
        waitFor(() -> data(fragment(main, HomeFragment.class).getView(), R.id.recyclerView_goods).size() == 6);
        int port = server.port();
        server.stop();
        // With the server down the classify tab's categories fail to load.
        click(main, R.id.tab_classify);
        waitForToast("网络连接异常，请稍后重试");
        server = ShopServer.start(port);
        View classify = fragment(main, ClassifyFragment.class).getView();
        // The pull runs once the server is back while the category list is still empty.
        assertTrue(((SmartRefreshLayout) classify.findViewById(R.id.layout_refresh)).autoRefresh());
        waitFor(() -> data(classify, R.id.recyclerView_goods).size() == 20 && settled(classify));
        // The categories stay empty, yet 20 goods came: the goods of every category.
        assertTrue(data(classify, R.id.recyclerView_cate).isEmpty());
    }

    // HttpRequest's outcomes: the server's failure message, an HTTP error, an unknown host, an exception in
    // responseSuccess (the last through the branch with no owner).
    @Test
    public void httpRequestOutcomes() {
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, withId(GoodsDetailActivity.class, "1"));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).equals("红富士苹果"));
        // Without login() add to cart is refused and the refusal's message reaches the toast.
        click(detail, R.id.tv_add_cart);
        waitForToast("请先登录");

        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // A path the server does not serve gives an HTTP error.
        assertEquals("服务端异常,请稍后再试", outcome(detail, service(base + "missing/").appIndex()));
        // The .invalid domain never resolves, so the host is unknown.
        assertEquals("网络异常,请检查后重试", outcome(detail, service("http://unknown.invalid/").appIndex()));
        // The real call succeeds and responseSuccess throws; a null owner takes HttpRequest's
        // branch with no lifecycle owner.
        assertEquals("数据异常,请稍后再试", outcome(null, ApiService.getInstance().getService().appIndex()));
    }

    /** What reaches the callback, whose responseSuccess throws. */
    private static <T extends BaseResult> String outcome(LifecycleOwner owner, Observable<T> call) {
        // A one-element array, so the anonymous callback can hand the message out.
        String[] msg = new String[1];
        HttpRequest.getInstance().request(owner, call, new RequestCallBack<T>() {
            @Override
            public void responseSuccess(T data) {
                // Throws on every success, so a call that succeeds ends in the data error outcome.
                throw new IllegalStateException("unreadable data");
            }

            @Override
            public void responseError(ErrorInfo errorInfo) {
                msg[0] = errorInfo.getMsg();
            }
        });
        waitFor(() -> msg[0] != null);
        return msg[0];
    }

    /** The app's service interface on another base URL, with the app's converter and call adapter. */
    private static RetrofitService service(String baseUrl) {
        // Built afresh rather than taken from ApiService, so the base URL can differ while the
        // converter and call adapter are the app's.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * The "id" extra is what opened() checks on every screen these tests start.
     */
    private static Intent withId(Class<?> type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
    }

    private static void opened(Class<?> type, String id) {
        // Takes the next Intent the app started, waiting if none has been started yet.
        Intent next = waitForStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    private static List<?> data(View root, int id) {
        // Finds the RecyclerView by id and hands it to AppTest's data(RecyclerView).
        return data((RecyclerView) root.findViewById(id));
    }
}
