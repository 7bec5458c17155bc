/*
 * Shows the shipping progress of one order. init attaches an adapter to the list and then requests
 * the tracking data for the "id" intent extra. The success callback fills the header views and
 * hands the entry list to the adapter. An error only shows a toast and leaves the views as they
 * were. The copy button reads the number back from tvNumber, so it copies whatever the last
 * successful response wrote there, or the layout's initial text before any response arrives.
 */
package com.seldetia.slx.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.seldetia.slx.R;
import com.seldetia.slx.adapter.LogisticsAdapter;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.LogisticsData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.recyclerView_logistics)
    RecyclerView recyclerViewLogistics;

    /**
     * Created in init before the request starts, so it exists by the time responseSuccess replaces
     * its data.
     */
    private LogisticsAdapter logisticsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics);
        recyclerViewLogistics.setAdapter(logisticsAdapter);
        getData();

    }

    private void getData() {
        String id = getIntent().getStringExtra("id");
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().getWuLiu(id), new RequestCallBack<LogisticsData>() {
            @Override
            public void responseSuccess(LogisticsData data) {
                // Appending an empty string turns each value into text before it reaches setText.
                tvStatus.setText(data.data.last_info.status+"");
                tvTime.setText(data.data.last_info.time+"");
                Glide.with(LogisticsActivity.this).load(data.data.company_info.company_img).into(imgLogo);
                tvNumber.setText(data.data.company_info.company_code+"");
                tvName.setText(data.data.company_info.company_name+"");
                // setNewInstance replaces the whole list rather than appending to it, so a
                // repeated load would not duplicate entries.
                logisticsAdapter.setNewInstance(data.data.lists);
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());
   
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.img_copy:
                // Takes the number from the view rather than from the response, so nothing besides
                // the views needs to be stored.
                copy(tvNumber.getText().toString());
                break;

        }

    }

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is null and only the plain text is placed on the clipboard, replacing its
        // previous content.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        AppToast.getInstance().show("快递单号已复制");


    }
}
