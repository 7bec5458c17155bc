/*
 * Collects the first part of a shop application. Tapping the logo or shop picture opens a
 * single-image picker with a square crop. The compressed file is shown at once and uploaded
 * through shopImg, and the returned URL is stored as that ImageView's content description.
 * checkResult then requires both URLs and all six text fields in screen order, stops at the first
 * empty one with a toast, and passes the values on to JoinShopTwoActivity as string extras. init
 * is empty because every step starts from a click.
 */
package com.seldetia.slx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.UploadImgData;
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

/**
 * First step of the shop application: the logo and shop photo, uploaded as soon as they are
 * picked, and the shop's text fields, all handed on to JoinShopTwoActivity, which finishes this
 * screen once the application is sent.
 */
public class JoinShopOneActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.edit_range)
    EditText editRange;
    @BindView(R.id.edit_desc)
    EditText editDesc;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_author)
    EditText editAuthor;
    @BindView(R.id.edit_area)
    EditText editArea;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    /**
     * The picture views pass themselves on, so the picker and the upload know which view gets the
     * image and which content description gets the URL.
     */
    @OnClick({R.id.img_logo, R.id.img_shop, R.id.tv_next, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logo:
                selectPic(imgLogo);
                break;
            case R.id.img_shop:
                selectPic(imgShop);
                break;
            case R.id.tv_next:
                checkResult();
                break;
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    private void checkResult() {
        // The content descriptions hold the uploaded URLs and stay empty until an upload succeeds.
        if (TextUtils.isEmpty(imgLogo.getContentDescription().toString())) {
            AppToast.getInstance().show("请上传店铺LOGO");
            return;
        }
        if (TextUtils.isEmpty(imgShop.getContentDescription().toString())) {
            AppToast.getInstance().show("请上传店面照片");
            return;
        }
        // Only empty text is refused: TextUtils.isEmpty does not trim, so a field holding only
        // spaces passes.
        if (TextUtils.isEmpty(editShopName.getText().toString())) {
            AppToast.getInstance().show("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(editRange.getText().toString())) {
            AppToast.getInstance().show("请输入经营范围");
            return;
        }
        if (TextUtils.isEmpty(editDesc.getText().toString())) {
            AppToast.getInstance().show("请输入店铺简介");
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            AppToast.getInstance().show("请输入店铺地址");
            return;
        }
        if (TextUtils.isEmpty(editAuthor.getText().toString())) {
            AppToast.getInstance().show("请输入经营者");
            return;
        }
        if (TextUtils.isEmpty(editArea.getText().toString())) {
            AppToast.getInstance().show("请输入经营区域");
            return;
        }
        // shop_logo and cover carry the server URLs taken from the content descriptions, not the
        // local file paths that were picked.
        Bundle bundle = new Bundle();
        bundle.putString("shop_logo", imgLogo.getContentDescription().toString());
        bundle.putString("shop_name", editShopName.getText().toString());
        bundle.putString("jy_rand", editRange.getText().toString());
        bundle.putString("shop_desc", editDesc.getText().toString());
        bundle.putString("shop_address", editAddress.getText().toString());
        bundle.putString("jy_author", editAuthor.getText().toString());
        bundle.putString("cover", imgShop.getContentDescription().toString());
        bundle.putString("jy_area", editArea.getText().toString());
        ActivityUtils.startActivity(bundle, JoinShopTwoActivity.class);
    }

    /**
     * 打开图库
     */
    private void selectPic(ImageView imageView) {
        // Allows exactly one image, with the camera offered and GIFs excluded. The crop frame is
        // fixed at 1:1 and the cropped output is requested at 100 by 100. Compression runs
        // synchronously, so onResult receives a finished compressed path.
        PictureSelector.create(JoinShopOneActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isGif(false)
                .isEnableCrop(true)
                .cropImageWideHigh(100, 100)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .isCompress(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .isAndroidQTransform(true)//Android Q 版本下是否需要拷贝文件至应用沙盒内
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // With the minimum and maximum both set to one, result holds a single item.
                    // The compressed path is used because compression is on, so the upload sends
                    // the smaller file.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        String filePath = result.get(0).getCompressPath();
                        // The picture is shown before the upload finishes, so what is on screen
                        // does not prove that a URL has been stored yet.
                        Glide.with(imageView).load(filePath).into(imageView);
                        uploadImg(filePath, imageView);
                    }

                    // Cancelling leaves the view's current picture and content description as they
                    // were.
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Sends the file as one multipart part named "file". The body is typed multipart/form-data,
     * not the image's own media type.
     */
    private void uploadImg(String path, ImageView imageView) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //这行代码，要和服务器端key值一致
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().shopImg(part), new RequestCallBack<UploadImgData>() {
            @Override
            public void responseSuccess(UploadImgData data) {
                // Storing the URL here is what lets checkResult pass for this picture; a failed
                // upload leaves the description as it was.
                imageView.setContentDescription(data.data.img_url);
            }

            @Override
            public void responseError(ErrorInfo info) {
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_shop_one;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
