package com.seldetia.slx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seldetia.slx.activity.ForgotPwdActivity;
import com.seldetia.slx.activity.LoginActivity;
import com.seldetia.slx.activity.MainActivity;
import com.seldetia.slx.activity.RegisterCommonActivity;
import com.seldetia.slx.activity.RegisterParentActivity;
import com.seldetia.slx.activity.RegisterParentDataActivity;
import com.seldetia.slx.activity.RegisterShopActivity;
import com.seldetia.slx.activity.RegisterShopDataActivity;
import com.seldetia.slx.activity.RegisterTypeActivity;
import com.seldetia.slx.activity.WebActivity;
import com.seldetia.slx.net.ApiService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 8: the start, logging in, the agreement pages, the three registrations and the forgotten password, then
 * the form checks and the server's refusals they rest on.
 */
public class AccountTest extends AppTest {

    // Job 1: the launcher is LoginActivity; with no saved login it stays, a saved login flag goes on to MainActivity.
    @Test
    public void startShowsLoginOrGoesOnWithASavedLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        open(LoginActivity.class, launch);
        assertNull(shadowOf(app).getNextStartedActivity());

        MMKV.defaultMMKV().encode("login", true);
        open(LoginActivity.class, launch);
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    // Job 2: the seeded account logs in, reaches MainActivity and keeps a token the server accepts; check_pwd shows
    // and hides the password.
    @Test
    public void logInKeepsTheTokenAndShowsOrHidesThePassword() {
        LoginActivity login = open(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.edit_pwd);
        CheckBox show = login.findViewById(R.id.check_pwd);
        show.setChecked(true);
        assertSame(HideReturnsTransformationMethod.getInstance(), pwd.getTransformationMethod());
        show.setChecked(false);
        assertSame(PasswordTransformationMethod.getInstance(), pwd.getTransformationMethod());

        Intent next = logIn(login, "demo", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MMKV store = MMKV.defaultMMKV();
        assertTrue(store.decodeBool("login", false));
        assertEquals("demo", store.decodeString("username", ""));
        assertEquals("13800000000", store.decodeString("phone", ""));
        // the kept token goes out with the next call, and the server knows the account by it
        assertEquals("demo", ApiService.getInstance().getService().getUserInfo().blockingFirst().data.username);
    }

    // Job 3: the agreement line's two links open WebActivity with their own page, which the web view loads.
    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        String[] paths = {"https://portal.example/index/index/xieyi.html", "https://portal.example/index/index/yins.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agreement);
            Intent next = waitForStarted();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(paths[i], next.getStringExtra("path"));
            WebActivity web = open(WebActivity.class, next);
            assertEquals(paths[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    // Job 4: "register" on the login screen opens RegisterTypeActivity, whose three choices open the three forms.
    @Test
    public void registerTypeOpensTheThreeForms() {
        click(open(LoginActivity.class), R.id.tv_register);
        Intent type = waitForStarted();
        assertEquals(RegisterTypeActivity.class.getName(), type.getComponent().getClassName());
        RegisterTypeActivity activity = open(RegisterTypeActivity.class, type);
        int[] choices = {R.id.layout_common, R.id.layout_shop, R.id.layout_parent};
        Class<?>[] forms = {RegisterCommonActivity.class, RegisterShopActivity.class, RegisterParentActivity.class};
        for (int i = 0; i < choices.length; i++) {
            click(activity, choices[i]);
            assertEquals(forms[i].getName(), waitForStarted().getComponent().getClassName());
        }
    }

    // Job 5: a common user gets an SMS code, registers, is sent to the login screen and can then log in.
    @Test
    public void registerCommonUser() {
        RegisterCommonActivity form = open(RegisterCommonActivity.class);
        String code = fetchCode(form, "13900000001");
        type(form, R.id.edit_code, code);
        type(form, R.id.edit_name, "lily");
        type(form, R.id.edit_pwd, "lily123");
        click(form, R.id.tv_commit);
        waitForToast("注册成功");
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        Intent next = logIn(open(LoginActivity.class), "lily", "lily123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // Job 6: a shop's account data goes on to RegisterShopDataActivity, three pictures are picked and uploaded, the
    // shop is registered, and the account logs in with its own user name (not the shop's name).
    @Test
    public void registerShop() throws Exception {
        RegisterShopActivity form = open(RegisterShopActivity.class);
        String code = fetchCode(form, "13900000002");
        type(form, R.id.edit_code, code);
        type(form, R.id.edit_name, "shopowner");
        type(form, R.id.edit_pwd, "shop123");
        click(form, R.id.tv_next);
        Intent data = waitForStarted();
        assertEquals(RegisterShopDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("shopowner", data.getStringExtra("name"));
        assertEquals(code, data.getStringExtra("code"));
        assertEquals("13900000002", data.getStringExtra("phone"));
        assertEquals("shop123", data.getStringExtra("pwd"));

        RegisterShopDataActivity shop = open(RegisterShopDataActivity.class, data);
        int[] pictures = {R.id.img_shop_card, R.id.img_shop_logo, R.id.img_shop_pic};
        for (int id : pictures) {
            upload(shop, id, id);
        }
        assertEquals(3, Arrays.stream(pictures)
                .mapToObj(id -> shop.findViewById(id).getContentDescription().toString()).distinct().count());
        type(shop, R.id.edit_shop_name, "小店");
        click(shop, R.id.tv_commit);
        waitForToast("注册成功");
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        Intent next = logIn(open(LoginActivity.class), "shopowner", "shop123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ApiService.getInstance().getService().getUserInfo().blockingFirst().data.user_type);
    }

    // Job 7: a parent's account data goes on to RegisterParentDataActivity, the sex is picked from the list ("女"),
    // and the parent is registered.
    @Test
    public void registerParent() {
        RegisterParentActivity form = open(RegisterParentActivity.class);
        String code = fetchCode(form, "13900000003");
        type(form, R.id.edit_code, code);
        type(form, R.id.edit_name, "mama");
        type(form, R.id.edit_pwd, "mama123");
        click(form, R.id.tv_next);
        Intent data = waitForStarted();
        assertEquals(RegisterParentDataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("mama", data.getStringExtra("name"));

        RegisterParentDataActivity parent = open(RegisterParentDataActivity.class, data);
        click(parent, R.id.tv_sex);
        AlertDialog sexes = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(sexes);
        shadowOf(sexes).clickOnItem(1);
        waitFor(() -> "女".equals(text(parent.getWindow().getDecorView(), R.id.tv_sex)));
        fillParentData(parent, 6);
        click(parent, R.id.tv_commit);
        waitForToast("注册成功");
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        Intent next = logIn(open(LoginActivity.class), "mama", "mama123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // Job 8: "forgot" opens ForgotPwdActivity; an SMS code and a new password change it, and the new one logs in.
    @Test
    public void forgotPasswordSetsANewOne() {
        click(open(LoginActivity.class), R.id.tv_forgot);
        Intent forgot = waitForStarted();
        assertEquals(ForgotPwdActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPwdActivity form = open(ForgotPwdActivity.class, forgot);
        String code = fetchCode(form, "13800000000");
        type(form, R.id.edit_code, code);
        type(form, R.id.edit_pwd, "654321");
        click(form, R.id.tv_commit);
        waitForToast("密码修改成功");
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

        Intent next = logIn(open(LoginActivity.class), "demo", "654321");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // Rule (job 2): the login form's checks, in order: empty name, empty password, password under 6, agreement
    // unticked; each shows its toast and sends nothing.
    @Test
    public void loginChecksSendNothing() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login);
        assertToast("请输入用户名");
        type(login, R.id.edit_name, "demo");
        click(login, R.id.tv_login);
        assertToast("请输入密码");
        type(login, R.id.edit_pwd, "12345");
        click(login, R.id.tv_login);
        assertToast("密码不能低于6位");
        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.tv_login);
        assertToast("您还未同意协议及隐私");
        assertNothingSent(null);
    }

    // Rule (jobs 5 to 8): the checks the four SMS screens share: a bad phone (for the code and for the form), no code
    // fetched yet, a short password; each shows its toast and sends nothing.
    @Test
    public void smsFormChecksSendNothing() {
        Object[][] screens = {{RegisterCommonActivity.class, R.id.tv_commit}, {RegisterShopActivity.class, R.id.tv_next},
                {RegisterParentActivity.class, R.id.tv_next}, {ForgotPwdActivity.class, R.id.tv_commit}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity form = open((Class<? extends Activity>) screen[0]);
            int submit = (int) screen[1];
            Dialog before = ShadowDialog.getLatestDialog();
            type(form, R.id.edit_phone, "1390000");
            click(form, R.id.tv_code);
            assertToast("手机号码格式有误");
            ShadowToast.reset();
            click(form, submit);
            assertToast("手机号码格式有误");
            type(form, R.id.edit_phone, "13900000004");
            click(form, submit);
            assertToast("请先获取验证码");
            assertNothingSent(before);

            String code = fetchCode(form, "13900000004");
            before = ShadowDialog.getLatestDialog();
            type(form, R.id.edit_code, code);
            if (form.findViewById(R.id.edit_name) != null) {
                type(form, R.id.edit_name, "newuser");
            }
            type(form, R.id.edit_pwd, "12345");
            click(form, submit);
            assertToast("密码长度不能小于6位");
            assertNothingSent(before);
        }
    }

    // Rule (jobs 6, 7): the data screens' checks: the shop's pictures before its name, the parent's fields in order;
    // each shows its toast and sends nothing.
    @Test
    public void dataFormChecksSendNothing() {
        Intent extras = new Intent().putExtra("name", "x").putExtra("code", "1").putExtra("phone", "13900000005")
                .putExtra("pwd", "123456");
        RegisterShopDataActivity shop = open(RegisterShopDataActivity.class,
                new Intent(extras).setClass(RuntimeEnvironment.getApplication(), RegisterShopDataActivity.class));
        int[] pictures = {R.id.img_shop_card, R.id.img_shop_logo, R.id.img_shop_pic};
        String[] missing = {"请上传营业执照", "请上传店铺LOGO", "请上传店面照片", "请输入店铺名"};
        for (int i = 0; i <= pictures.length; i++) {
            click(shop, R.id.tv_commit);
            assertToast(missing[i]);
            if (i < pictures.length) {
                shop.findViewById(pictures[i]).setContentDescription("http://127.0.0.1/img/p" + i + ".png");
            }
        }

        RegisterParentDataActivity parent = open(RegisterParentDataActivity.class,
                new Intent(extras).setClass(RuntimeEnvironment.getApplication(), RegisterParentDataActivity.class));
        String[] empty = {"请输入学校", "请输入班级", "请输入姓名", "请输入年龄", "请输入家长姓名", "请输入班主任姓名"};
        for (int filled = 0; filled < empty.length; filled++) {
            fillParentData(parent, filled);
            click(parent, R.id.tv_commit);
            assertToast(empty[filled]);
        }
        assertNothingSent(null);
    }

    // Rule (jobs 2, 5): the server's refusal reaches the user: a wrong password, a wrong SMS code (checked by the server
    // alone) and a taken user name show the server's message, and the screen goes nowhere (no login kept).
    @Test
    public void serverRefusalsShowTheirMessage() {
        sendLogin(open(LoginActivity.class), "demo", "wrong-pwd");
        waitForToast("密码错误");
        assertFalse(MMKV.defaultMMKV().decodeBool("login", false));

        RegisterCommonActivity form = open(RegisterCommonActivity.class);
        String code = fetchCode(form, "13900000006");
        type(form, R.id.edit_code, code + "0");
        type(form, R.id.edit_name, "newuser");
        type(form, R.id.edit_pwd, "123456");
        click(form, R.id.tv_commit);
        waitForToast("验证码错误");
        type(form, R.id.edit_code, code);
        type(form, R.id.edit_name, "demo");
        type(form, R.id.edit_pwd, "123456");
        click(form, R.id.tv_commit);
        waitForToast("用户名已存在");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Fills the login form, ticks the agreement, logs in and returns the screen the app then opened. */
    private static Intent logIn(LoginActivity login, String name, String password) {
        sendLogin(login, name, password);
        return waitForStarted();
    }

    private static void sendLogin(LoginActivity login, String name, String password) {
        type(login, R.id.edit_name, name);
        type(login, R.id.edit_pwd, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
    }

    /** Asks for an SMS code on an SMS screen and returns the code texted to the phone, which the screen never holds. */
    private String fetchCode(Activity form, String phone) {
        type(form, R.id.edit_phone, phone);
        TextView tvCode = form.findViewById(R.id.tv_code);
        click(form, R.id.tv_code);
        waitFor(() -> tvCode.getContentDescription() != null && tvCode.getContentDescription().length() > 0);
        assertFalse(tvCode.isEnabled());
        String code = server.sentCode(phone);
        assertNotEquals(code, tvCode.getContentDescription().toString());
        return code;
    }

    /** Fills the first n of the student's data fields, in the form's order, and empties the rest. */
    private static void fillParentData(Activity parent, int n) {
        int[] fields = {R.id.edit_school, R.id.edit_class, R.id.edit_name, R.id.edit_age, R.id.edit_parent, R.id.edit_teacher};
        String[] values = {"实验小学", "三年二班", "小明", "9", "王芳", "李老师"};
        for (int i = 0; i < fields.length; i++) {
            type(parent, fields[i], i < n ? values[i] : "");
        }
    }

    /** No request went out since the dialog given (each request shows a loading dialog) and no screen was opened. */
    private static void assertNothingSent(Dialog before) {
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
