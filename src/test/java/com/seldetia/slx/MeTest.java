/*
 * Robolectric tests that drive the me tab and its screens against the ShopServer that AppTest
 * starts for each test. A test logs in when the screen needs the account, opens an activity,
 * clicks and types, then waits on the main looper for the network answer. It follows each screen
 * the app starts through expect, which checks and hands back the intent. The results are checked
 * in toasts, intent extras, view text and the server's own data, read back through blocking
 * ApiService calls. PlaceGeocoder is installed for every test in the class, so a location lookup
 * always gives the same three-part area.
 */
package com.seldetia.slx;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;


import com.seldetia.slx.activity.AboutActivity;
import com.seldetia.slx.activity.AddressEditActivity;
import com.seldetia.slx.activity.AddressListActivity;
import com.seldetia.slx.activity.AfterSaleServiceActivity;
import com.seldetia.slx.activity.AfterSaleServiceDetailActivity;
import com.seldetia.slx.activity.ChangeNickActivity;
import com.seldetia.slx.activity.ChangePhonekActivity;
import com.seldetia.slx.activity.JoinShopOneActivity;
import com.seldetia.slx.activity.JoinShopTwoActivity;
import com.seldetia.slx.activity.LinkActivity;
import com.seldetia.slx.activity.LoginActivity;
import com.seldetia.slx.activity.MainActivity;
import com.seldetia.slx.activity.OrderActivity;
import com.seldetia.slx.activity.UserInfoActivity;
import com.seldetia.slx.bean.AddressListData;
import com.seldetia.slx.fragment.MeFragment;
import com.seldetia.slx.net.ApiService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 22 to 28: the me tab, the profile, the addresses, the after-sale articles, about, contact and the
 * shop-joining application, then the address form's checks, the join-shop forms' checks and the location failing.
 */
@Config(shadows = MeTest.PlaceGeocoder.class)
public class MeTest extends AppTest {

    /** Geocoder names every place 广东省 深圳市 南山区 (Robolectric's own shadow keeps results per instance). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns one address. Its admin area, locality
         * and sub-locality joined together give the area text the address test waits for.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setSubLocality("南山区");
            return Collections.singletonList(address);
        }
    }

    // Job 22: the me tab shows the profile, opens each entry, and logs out.
    @Test
    public void meTabShowsProfileOpensEntriesAndLogsOut() {
        login();
        // The token is kept in MMKV before the screen opens, because the profile name is loaded
        // from the server once the tab shows.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tab_me);
        View root = fragment(main, MeFragment.class).getView();
        // The name arrives on another thread, so the looper is run until it shows instead of being
        // read at once.
        waitFor(() -> "演示用户".equals(text(root, R.id.tv_name)));

        int[] orderEntries = {R.id.tv_order_all, R.id.tv_order_pay, R.id.tv_order_send, R.id.tv_order_receive,
                R.id.tv_order_evaluate};
        // Each click's intent is taken off the started queue by waitForStarted, so the next
        // click's screen is the next one found. The index extra must match the entry's place in
        // the array: tv_order_all gives 0 and tv_order_evaluate gives 4.
        for (int index = 0; index < orderEntries.length; index++) {
            root.findViewById(orderEntries[index]).performClick();
            Intent next = waitForStarted();
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(index, next.getIntExtra("index", -1));
        }
        // entries and screens run in parallel: entries[i] must open screens[i].
        int[] entries = {R.id.tv_userinfo, R.id.tv_address, R.id.tv_after_sale, R.id.tv_link, R.id.tv_about,
                R.id.tv_join_shop};
        Class<?>[] screens = {UserInfoActivity.class, AddressListActivity.class, AfterSaleServiceActivity.class,
                LinkActivity.class, AboutActivity.class, JoinShopOneActivity.class};
        for (int i = 0; i < entries.length; i++) {
            root.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), waitForStarted().getComponent().getClassName());
        }

        root.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The default passed is true, so a missing key fails the check and the flag must really be
        // stored as false.
        assertFalse(MMKV.defaultMMKV().decodeBool("login", true));
        // With a null default, a removed key fails the check, so the token must be stored as the
        // empty string.
        assertEquals("", MMKV.defaultMMKV().decodeString("token", null));
    }

    // Job 23: the profile shows nickname and phone; avatar picked, uploaded and saved; nickname and phone changed.
    @Test
    public void profileChangesAvatarNicknameAndPhone() throws Exception {
        login();
        // The avatar is read straight from the server before the change, so the new one can be
        // told apart afterwards.
        String avatar = ApiService.getInstance().getService().getUserInfo().blockingFirst().data.avatar;
        // The controller is kept, unlike with open(), so the screen can be paused and resumed
        // later to reload the profile.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup();
        UserInfoActivity profile = controller.get();
        waitFor(() -> "演示用户".equals(text(profile.getWindow().getDecorView(), R.id.tv_nick)));
        assertEquals("13800000000", text(profile.getWindow().getDecorView(), R.id.tv_link));

        click(profile, R.id.layout_head);
        // pick answers the picker the click opened. The success toast comes only after the upload
        // and the save, so the avatar on the server has changed by then.
        pick();
        waitForToast("头像修改成功");
        String uploaded = ApiService.getInstance().getService().getUserInfo().blockingFirst().data.avatar;
        assertNotEquals(avatar, uploaded);
        assertTrue(uploaded, uploaded.contains("/img/up"));

        click(profile, R.id.layout_nick);
        // The intent the profile started is opened as it stands, so the child screen gets the same
        // extras it would on a device.
        ChangeNickActivity nick = open(ChangeNickActivity.class, expect(ChangeNickActivity.class));
        type(nick, R.id.edit_nick, "小明");
        click(nick, R.id.tv_commit);
        waitForToast("昵称修改成功");
        // Without a wait: the screen closes itself by the time the success toast is shown.
        assertTrue(nick.isFinishing());

        click(profile, R.id.layout_link);
        ChangePhonekActivity phone = open(ChangePhonekActivity.class, expect(ChangePhonekActivity.class));
        type(phone, R.id.edit_phone, "13900000001");
        click(phone, R.id.tv_code);
        View code = phone.findViewById(R.id.tv_code);
        // The code button gets a content description once the code request answers, so the test
        // waits until it is non-empty.
        waitFor(() -> code.getContentDescription() != null && code.getContentDescription().length() > 0);
        // The screen must not expose the code the server sent. The real code is then typed from
        // server.sentCode, as a user would type it from a text message.
        assertNotEquals(server.sentCode("13900000001"), code.getContentDescription().toString());
        type(phone, R.id.edit_code, server.sentCode("13900000001"));
        click(phone, R.id.tv_commit);
        waitForToast("手机号修改成功");
        assertTrue(phone.isFinishing());

        // Pausing and resuming runs onResume again, which makes the profile reload and show the
        // new nickname and phone.
        controller.pause().resume();
        waitFor(() -> "小明".equals(text(profile.getWindow().getDecorView(), R.id.tv_nick)));
        assertEquals("13900000001", text(profile.getWindow().getDecorView(), R.id.tv_link));
    }

    // Job 24: the list shows the seeded address; add one (the location fills the area), edit it, delete it, and
    // pick one for an order.
    @Test
    public void addressesListAddEditDeleteAndSelect() {
        login();
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup();
        AddressListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_address);
        // The list loads from the server, so the test waits for its single starting row.
        waitFor(() -> addresses(rows).size() == 1);
        assertEquals("张三", addresses(rows).get(0).user_name);

        click(list, R.id.layout_add);
        Intent add = expect(AddressEditActivity.class);
        // The default passed is true, so the add screen must be started with edit explicitly
        // false.
        assertFalse(add.getBooleanExtra("edit", true));
        AddressEditActivity edit = open(AddressEditActivity.class, add);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and a last known GPS fix are set before the location tap. The coordinates
        // only need to exist, since PlaceGeocoder ignores them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.53);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(edit, R.id.layout_location);
        waitFor(() -> "广东省深圳市南山区".equals(text(edit.getWindow().getDecorView(), R.id.tv_area)));
        type(edit, R.id.edit_name, "李四");
        type(edit, R.id.edit_phone, "13700000000");
        type(edit, R.id.edit_address, "科技园1号");
        click(edit, R.id.tv_save);
        // Saving goes through the network, so the screen finishing is the sign it succeeded.
        waitFor(edit::isFinishing);

        // Resuming reloads the list, and the new address comes second.
        controller.pause().resume();
        waitFor(() -> addresses(rows).size() == 2);
        AddressListData.Data.AddressData added = addresses(rows).get(1);
        assertEquals("广东省深圳市南山区", added.user_area);
        assertEquals("科技园1号", added.user_adress);

        // row() lays the list out so the view holder exists. Tapping a row starts the edit screen
        // with edit set to true.
        row(rows, 1).performClick();
        Intent change = expect(AddressEditActivity.class);
        assertTrue(change.getBooleanExtra("edit", false));
        AddressEditActivity editing = open(AddressEditActivity.class, change);
        assertEquals("李四", text(editing.getWindow().getDecorView(), R.id.edit_name));
        type(editing, R.id.edit_name, "王五");
        click(editing, R.id.tv_save);
        waitFor(editing::isFinishing);
        // Checked on the server, because the list screen has not been reloaded since the edit.
        assertEquals("王五", serverAddresses().get(1).user_name);

        // The same intent is opened again, this time to delete. The confirm dialog's positive
        // button must be pressed before anything is sent.
        AddressEditActivity deleting = open(AddressEditActivity.class, change);
        click(deleting, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(deleting::isFinishing);
        assertEquals(1, serverAddresses().size());

        // With select set, tapping a row hands the address back as a result instead of opening the
        // edit screen.
        Intent select = new Intent(app, AddressListActivity.class).putExtra("select", true);
        AddressListActivity picking = open(AddressListActivity.class, select);
        RecyclerView pickRows = picking.findViewById(R.id.recyclerView_address);
        waitFor(() -> addresses(pickRows).size() == 1);
        row(pickRows, 0).performClick();
        // No wait: choosing an address finishes the screen at once, with the address fields as
        // string extras.
        assertTrue(picking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picking).getResultCode());
        Intent result = shadowOf(picking).getResultIntent();
        assertEquals("1", result.getStringExtra("id"));
        assertEquals("张三", result.getStringExtra("user_name"));
        assertEquals("13800000000", result.getStringExtra("user_phone"));
        assertEquals("广东省广州市天河区", result.getStringExtra("user_area"));
        assertEquals("学府路1号3栋201", result.getStringExtra("user_adress"));
    }

    // Job 25: the after-sale articles are listed, and an article's content loads in the detail's WebView.
    @Test
    public void afterSaleArticlesListAndDetail() {
        // Opened without logging in.
        AfterSaleServiceActivity list = open(AfterSaleServiceActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_question);
        // Rows are counted through the adapter, because they arrive from the server.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("如何申请退款", text(row(rows, 0), R.id.tv_title));

        row(rows, 0).performClick();
        Intent next = expect(AfterSaleServiceDetailActivity.class);
        assertEquals("1", next.getStringExtra("id"));
        AfterSaleServiceDetailActivity detail = open(AfterSaleServiceDetailActivity.class, next);
        WebView web = detail.findViewById(R.id.web_view);
        // The article is fetched first, so the test waits until the WebView shadow records a
        // loadDataWithBaseURL call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>申请退款</h3>"));
    }

    // Job 26: about shows "V" and the manifest's version name.
    @Test
    public void aboutShowsVersion() {
        AboutActivity about = open(AboutActivity.class);
        // "V" followed by the version name, here 1.0.0.
        assertEquals("V1.0.0", text(about.getWindow().getDecorView(), R.id.txvVersion));
    }

    // Job 27: contact dials the service number shown.
    @Test
    public void contactDialsServiceNumber() {
        LinkActivity link = open(LinkActivity.class);
        click(link, R.id.service_call_phone);
        // Read without waiting: the dial intent is started during the click itself.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is taken from the screen, so the dialled number must match the one shown.
        assertEquals("tel:" + text(link.getWindow().getDecorView(), R.id.tv_number), dial.getDataString());
    }

    // Job 28: step one's pictures and fields go on to step two, whose pictures and example tips lead to shop_settled.
    @Test
    public void joinShopTwoStepsUploadAndCommit() throws Exception {
        login();
        JoinShopOneActivity one = open(JoinShopOneActivity.class);
        // In step one the slot clicked and the image that keeps the URL are the same view.
        upload(one, R.id.img_logo, R.id.img_logo);
        upload(one, R.id.img_shop, R.id.img_shop);
        type(one, R.id.edit_shop_name, "小林超市");
        type(one, R.id.edit_range, "日用百货");
        type(one, R.id.edit_desc, "校内便利店");
        type(one, R.id.edit_address, "学府路2号");
        type(one, R.id.edit_author, "林一");
        type(one, R.id.edit_area, "天河区");
        click(one, R.id.tv_next);
        // Both uploaded URLs, kept as content descriptions, and all six fields travel to step two
        // as extras under the keys checked here.
        Intent next = expect(JoinShopTwoActivity.class);
        assertEquals(one.findViewById(R.id.img_logo).getContentDescription(), next.getStringExtra("shop_logo"));
        assertEquals(one.findViewById(R.id.img_shop).getContentDescription(), next.getStringExtra("cover"));
        assertEquals("小林超市", next.getStringExtra("shop_name"));
        assertEquals("日用百货", next.getStringExtra("jy_rand"));
        assertEquals("校内便利店", next.getStringExtra("shop_desc"));
        assertEquals("学府路2号", next.getStringExtra("shop_address"));
        assertEquals("林一", next.getStringExtra("jy_author"));
        assertEquals("天河区", next.getStringExtra("jy_area"));

        JoinShopTwoActivity two = open(JoinShopTwoActivity.class, next);
        upload(two, R.id.img_business, R.id.img_business);
        // The ID-card slots are layouts: the layout is clicked, but the URL lands on the image
        // inside it.
        upload(two, R.id.layout_card1, R.id.img_card1);
        upload(two, R.id.layout_card2, R.id.img_card2);
        click(two, R.id.tv_tips_business);
        // The example tip shows as a dialog whose title names the example.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("营业执照示例", text(tip.getWindow().getDecorView(), R.id.tv_title));
        // Runs the work queued by the tip before the commit click.
        shadowOf(Looper.getMainLooper()).idle();

        click(two, R.id.tv_commit);
        waitForToast("入驻申请已提交，请等待审核");
        assertTrue(two.isFinishing());
        // Committing closes step two and also step one, which had stayed open.
        assertTrue(one.isFinishing());
    }

    // Address form rule: name, phone, phone format, area, address checked in that order, nothing sent.
    @Test
    public void addressFormChecksInOrder() {
        login();
        AddressEditActivity edit = open(AddressEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("edit", false));
        // Each save with the next field empty shows that field's message. assertToast only drains
        // the looper, which is enough because no check here uses the network.
        click(edit, R.id.tv_save);
        assertToast("请输入收货人姓名");
        type(edit, R.id.edit_name, "李四");
        click(edit, R.id.tv_save);
        assertToast("请输入收货人手机号");
        // Seven digits fail the format check, while the eleven-digit number then passes.
        type(edit, R.id.edit_phone, "1380000");
        click(edit, R.id.tv_save);
        assertToast("手机号码格式有误");
        type(edit, R.id.edit_phone, "13700000000");
        click(edit, R.id.tv_save);
        assertToast("请选中所在区域");
        // The area view is set directly instead of through the location tap.
        type(edit, R.id.tv_area, "广东省深圳市南山区");
        click(edit, R.id.tv_save);
        assertToast("请输入详细地址");
        assertFalse(edit.isFinishing());
        // The server still holds only the one starting address, so none of the saves sent
        // anything.
        assertEquals(1, serverAddresses().size());
    }

    // Join-shop rule: step one's required fields in order, then step two's pictures; neither goes on.
    @Test
    public void joinShopFormsRequireEveryField() {
        JoinShopOneActivity one = open(JoinShopOneActivity.class);
        click(one, R.id.tv_next);
        assertToast("请上传店铺LOGO");
        // A URL in the content description passes the picture check, because upload() keeps the
        // URL there.
        one.findViewById(R.id.img_logo).setContentDescription("http://127.0.0.1/img/logo.png");
        click(one, R.id.tv_next);
        assertToast("请上传店面照片");
        one.findViewById(R.id.img_shop).setContentDescription("http://127.0.0.1/img/shop.png");
        int[] fields = {R.id.edit_shop_name, R.id.edit_range, R.id.edit_desc, R.id.edit_address, R.id.edit_author,
                R.id.edit_area};
        String[] messages = {"请输入店铺名称", "请输入经营范围", "请输入店铺简介", "请输入店铺地址", "请输入经营者", "请输入经营区域"};
        // Each pass clicks, expects message i, then fills field i so that the next click reaches
        // message i+1. The last field is filled after its message, and no click follows it.
        for (int i = 0; i < fields.length; i++) {
            click(one, R.id.tv_next);
            assertToast(messages[i]);
            type(one, fields[i], "内容");
        }
        // No step-two screen was started by any of the clicks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Step two is opened without the extras from step one, since only its own picture checks
        // are tested.
        JoinShopTwoActivity two = open(JoinShopTwoActivity.class);
        click(two, R.id.tv_commit);
        assertToast("请上传营业执照");
        two.findViewById(R.id.img_business).setContentDescription("http://127.0.0.1/img/business.png");
        click(two, R.id.tv_commit);
        assertToast("请上传身份证");
        two.findViewById(R.id.img_card1).setContentDescription("http://127.0.0.1/img/card1.png");
        click(two, R.id.tv_commit);
        // The same message again: both ID-card pictures are needed, not just the first.
        assertToast("请上传身份证");
        assertFalse(two.isFinishing());
    }

    // Location rule: no permission, then no fix, each leaves the area empty with its message.
    @Test
    public void locationFailsWithoutPermissionOrFix() {
        AddressEditActivity edit = open(AddressEditActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // Denied first, so the tap must stop at the permission message.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(edit, R.id.layout_location);
        assertToast("缺少必要的定位权限");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The permissions are granted now, but no last known location is set, so the lookup fails
        // with its own message.
        click(edit, R.id.layout_location);
        assertToast("定位失败");
        // Neither failure writes anything into the area.
        assertEquals("", text(edit.getWindow().getDecorView(), R.id.tv_area));
    }

    /** The screen the app asked for next, checked to be this one. */
    private static Intent expect(Class<? extends Activity> screen) {
        // Fails with both class names when another screen was started, and otherwise returns the
        // intent so it can be opened as it stands.
        Intent next = waitForStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @SuppressWarnings("unchecked")
    private static List<AddressListData.Data.AddressData> addresses(RecyclerView rows) {
        // The adapter's data is typed only as a list of anything. The address list adapter holds
        // AddressData rows, so the cast holds.
        return (List<AddressListData.Data.AddressData>) data(rows);
    }

    private static List<AddressListData.Data.AddressData> serverAddresses() {
        // Reads the first page of up to 20 addresses straight from the server, independent of what
        // any screen shows.
        return ApiService.getInstance().getService().getAddressList(1, 20).blockingFirst().data.lists;
    }
}
