/*
 * Lets the user rate a purchased item with one to five stars and a text review, then sends both.
 * The star bar drives a word label shown next to it. commit checks both inputs before posting the
 * sub-order id from the "id" extra, the text and the whole-star score. On success it shows the
 * server message and closes; on failure it only shows the message, so the user can retry. The
 * product image comes from the "path" extra.
 */
package com.seldetia.slx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 评价页面
 */
public class PushEvaluateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.rate_evaluate)
    RatingBar ratingBarEvaluate;
    @BindView(R.id.edit_evaluate)
    EditText editEvaluate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerViewPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_evaluate;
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
        String path = getIntent().getStringExtra("path");
        // Loading through the application context ties the image request to the app rather than to
        // this activity's lifecycle.
        Glide.with(getApplication()).load(path).into(imgGoods);
        ratingBarEvaluate.setOnRatingBarChangeListener(this);

    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_commit:
                commit();
                break;

        }

    }

    private void commit() {
        // Ratings below one star, including an untouched bar at 0, stop the submission.
        if (ratingBarEvaluate.getRating() < 1) {
            AppToast.getInstance().show("请对商品类别进行评分");
            return;
        }
        // Only an empty string is rejected; text made of spaces passes.
        if (TextUtils.isEmpty(editEvaluate.getText().toString())) {
            AppToast.getInstance().show("请输入商品评价内容");
            return;
        }

        // ConcurrentHashMap rejects null values, so the intent must carry an "id" extra or put
        // throws.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("sub_order_id", getIntent().getStringExtra("id"));
        params.put("content", editEvaluate.getText().toString());
        // The cast drops any fraction, so 3.5 stars is sent as "3".
        params.put("pingfen", (int) ratingBarEvaluate.getRating() + "");
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().putGoodsEvaluate(params), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult baseResult) {
                AppToast.getInstance().show(baseResult.getMsg());
                ActivityUtils.finishActivity(PushEvaluateActivity.this);
            }

            @Override
            public void responseError(ErrorInfo error) {
                AppToast.getInstance().show(error.getMsg());

            }
        });
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Truncates the same way commit does, so the label matches the score that will be sent; 0
        // or any value over 5 leaves the label unchanged.
        switch ((int) rating) {
            case 1:
                tvStatus.setText("非常差");
                break;
            case 2:
                tvStatus.setText("比较差");
                break;
            case 3:
                tvStatus.setText("一般");
                break;
            case 4:
                tvStatus.setText("比较好");
                break;
            case 5:
                tvStatus.setText("非常好");
                break;
        }

    }
}
