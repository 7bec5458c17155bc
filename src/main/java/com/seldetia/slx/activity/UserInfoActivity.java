/*
 * Shows the current user's avatar, nickname and phone, sends taps to the matching edit screens,
 * and replaces the avatar in two network steps. Each time the screen resumes, getUserInfo reloads
 * the profile and fills the three bound views. Tapping the head row opens a one-image picker that
 * crops the photo square. The picker's result is previewed at once, then uploadImg posts the file,
 * and on success updateUserAvatar saves the returned URL to the profile before calling getUserInfo
 * again. An error at any step shows the server message in a toast and ends the chain there.
 */
package com.seldetia.slx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.seldetia.slx.R;
import com.seldetia.slx.base.BaseActivity;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.UploadImgData;
import com.seldetia.slx.bean.UserInfoData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.seldetia.slx.utils.GlideEngine;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.img_head)
    ImageView imgHead;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    public void init() {

    }

    /**
     * The profile is reloaded here rather than in init, so changes made on the nickname, phone or
     * avatar screens appear when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getUserInfo();
    }

    /**
     * Four of the five rows open their own screens; the head row instead opens the picker in this
     * activity.
     */
    @OnClick({R.id.img_back, R.id.layout_nick, R.id.layout_link, R.id.layout_address, R.id.layout_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(UserInfoActivity.this);
                break;
            case R.id.layout_nick:
                ActivityUtils.startActivity(ChangeNickActivity.class);
                break;
            case R.id.layout_link:
                ActivityUtils.startActivity(ChangePhonekActivity.class);
                break;
            case R.id.layout_address:
                ActivityUtils.startActivity(AddressListActivity.class);
                break;
            case R.id.layout_head:
                selectPic();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    /**
     * The response is read as data.data, so the payload's user fields sit one level below the
     * response wrapper.
     */
    public void getUserInfo() {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().getUserInfo(),
                new RequestCallBack<UserInfoData>() {
                    @Override
                    public void responseSuccess(UserInfoData data) {
                        // The application context is used for this load, so the request is tied to
                        // the application context rather than to this activity's lifecycle.
                        Glide.with(UserInfoActivity.this.getApplicationContext())
                                .load(data.data.avatar)
                                .circleCrop()
                                .into(imgHead);

                        // When the nickname is empty or null, the phone number is shown in its
                        // place, so a user without a nickname sees the phone number in both rows.
                        tvNick.setText(TextUtils.isEmpty(data.data.nickname)? data.data.phone:data.data.nickname);
                        tvLink.setText(data.data.phone);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    /**
     * The picker settings force exactly one image, allow taking a new photo with the camera,
     * exclude GIFs, crop to a 1:1 frame of 100 by 100, and compress the result. onResult depends
     * on these settings.
     */
    private void selectPic() {
        // 进入相册
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(true)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isGif(false)// 是否显示gif
                .isEnableCrop(true)// 是否裁剪
                .cropImageWideHigh(100, 100)// 裁剪尺寸 数值
                .withAspectRatio(1, 1)// 裁剪比例  如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        String path = result.get(0).getCompressPath();

                        // The local file is shown before the upload finishes. If the upload or the
                        // save fails, this preview stays until the next getUserInfo replaces it
                        // with the server's avatar.
                        Glide.with(imgHead).load(path).into(imgHead);

                        uploadImg(path);
                    }

                    @Override
                    public void onCancel() {
                        // 取消

                    }
                });
    }

    /**
     * Wraps the picked file as a multipart form field named "file", keeping its file name. The
     * img_url returned by the server is the only input to the second step.
     */
    private void uploadImg(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().shopImg(body),
                new RequestCallBack<UploadImgData>() {
                    @Override
                    public void responseSuccess(UploadImgData data) {
                        updateUserAvatar(data.data.img_url);
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    /**
     * The uploaded image only becomes the avatar once this call saves its URL. After an upload
     * succeeds but this call fails, the stored avatar is unchanged.
     */
    private void updateUserAvatar(String url) {
        HttpRequest.getInstance().request(this,
                ApiService.getInstance().getService().updateAvatar(url),
                new RequestCallBack<BaseResult>() {
                    @Override
                    public void responseSuccess(BaseResult result) {
                        AppToast.getInstance().show(result.getMsg());

                        // The profile is re-fetched after a successful save, so the views show the
                        // server's stored avatar and not just the local preview.
                        getUserInfo();
                    }

                    @Override
                    public void responseError(ErrorInfo info) {
                        AppToast.getInstance().show(info.getMsg());
                    }
                });
    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
