/*
 * Fetches one after-sale question, using the "id" extra from its launching intent, and shows the
 * returned HTML content in a WebView. The request starts from init. A failure only shows the
 * server message as a toast and leaves the WebView empty.
 */
package com.seldetia.slx.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.AfterSaleServiceDetailData;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

public class AfterSaleServiceDetailActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_service_detail;
    }

    @Override
    public void init() {
        getQuestionDetail();
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    private void getQuestionDetail() {
        // The id comes from the bundle built in AfterSaleServiceActivity. If the intent has no
        // "id" extra, getStringExtra returns null and that null is what problemInfo receives.
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().problemInfo(this.getIntent().getStringExtra("id")),
                new RequestCallBack<AfterSaleServiceDetailData>() {
                    @Override
                    public void responseSuccess(AfterSaleServiceDetailData detailData) {
                        // With a null base URL the WebView uses about:blank as its base, so
                        // relative links or resources in the HTML have no origin to resolve
                        // against.
                        webView.loadDataWithBaseURL(null, detailData.data.content, "text/html", "UTF-8", null);
                    }

                    @Override
                    public void responseError(ErrorInfo error) {
                        AppToast.getInstance().show(error.getMsg());
                    }
                });
    }

}
