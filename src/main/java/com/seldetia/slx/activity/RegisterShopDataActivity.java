/*
 * Second step of shop registration: the user picks a business licence, a logo and a storefront
 * photo, and enters a shop name. Each picture is cropped, compressed and uploaded as soon as it is
 * chosen. The URL returned by each upload is stored as the content description of its ImageView,
 * and that is what commit checks and sends. Commit merges these with the phone, password, code and
 * name passed in the intent extras from RegisterShopActivity and calls sregister. On success it
 * moves to LoginActivity.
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
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.bean.UploadImgData;
import com.seldetia.slx.net.ApiService;
import com.seldetia.slx.net.HttpRequest;
import com.seldetia.slx.net.RequestCallBack;
import com.seldetia.slx.utils.AppToast;
import com.seldetia.slx.utils.GlideEngine;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterShopDataActivity extends BaseActivity {

  @BindView(R.id.img_shop_card)
  ImageView imgShopCard;
  @BindView(R.id.img_shop_logo)
  ImageView imgShopLogo;
  @BindView(R.id.edit_shop_name)
  EditText editShopName;
  @BindView(R.id.img_shop_pic)
  ImageView imgShopPic;

  @Override
  public int getLayoutId() {
    return R.layout.activity_register_shop_data;
  }

  @Override
  public View titleBar() {
    return findViewById(R.id.tool_bar);
  }

  @Override
  public void init() {

  }

  @Override
  public boolean isDarkBar() {
    return true;
  }

  @OnClick({R.id.img_shop_card, R.id.img_shop_logo, R.id.img_shop_pic, R.id.tv_commit, R.id.img_back})
  public void onClick(View view) {
    // Each image view passes itself to selectPic so the chosen picture and its uploaded URL land
    // on that same view.
    switch (view.getId()) {
      case R.id.img_back:
        ActivityUtils.finishActivity(this);
        break;
      case R.id.img_shop_card:
        selectPic(imgShopCard);
        break;
      case R.id.img_shop_logo:
        selectPic(imgShopLogo);
        break;
      case R.id.img_shop_pic:
        selectPic(imgShopPic);
        break;
      case R.id.tv_commit:
        // Checks run in a fixed order (licence, logo, storefront photo, then shop name), so only
        // the first missing item is reported.
        if (TextUtils.isEmpty(imgShopCard.getContentDescription())) {
          AppToast.getInstance().show("请上传营业执照");
          return;
        }
        if (TextUtils.isEmpty(imgShopLogo.getContentDescription())) {
          AppToast.getInstance().show("请上传店铺LOGO");
          return;
        }
        if (TextUtils.isEmpty(imgShopPic.getContentDescription())) {
          AppToast.getInstance().show("请上传店面照片");
          return;
        }
        if (TextUtils.isEmpty(editShopName.getText().toString())) {
          AppToast.getInstance().show("请输入店铺名");
          return;
        }
        commit();
        break;
    }
  }

  private void commit() {
    // Expects the extras Bundle put by RegisterShopActivity; getString falls back to an empty
    // string for any missing key.
    Bundle bundle = getIntent().getExtras();
    ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
    map.put("phone", bundle.getString("phone", ""));
    // Request keys differ from the Bundle keys: pwd goes out as password and code as vcode.
    map.put("password", bundle.getString("pwd", ""));
    map.put("vcode", bundle.getString("code", ""));
    map.put("name", bundle.getString("name", ""));
    // These URLs are the content descriptions set by uploadImg, already checked non-empty in
    // onClick.
    map.put("yingye_img", imgShopCard.getContentDescription().toString());
    map.put("shop_logo", imgShopLogo.getContentDescription().toString());
    map.put("shop_name", editShopName.getText().toString());
    map.put("cover", imgShopPic.getContentDescription().toString());
    HttpRequest.getInstance().request(this, ApiService.getInstance().getService().sregister(map), new RequestCallBack<BaseResult>() {
      @Override
      public void responseSuccess(BaseResult result) {
        AppToast.getInstance().show(result.getMsg());
        ActivityUtils.startActivity(LoginActivity.class);
      }

      @Override
      public void responseError(ErrorInfo info) {
        AppToast.getInstance().show(info.getMsg());
      }
    });
  }

  private void selectPic(ImageView imageView) {
    // Opens a single-image picker that also offers the camera, then compresses the cropped image.
    // The crop output of 160 by 100 matches the 8:5 aspect ratio, since 160/100 = 1.6 = 8/5.
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        .isCamera(true)
        .maxSelectNum(1)
        .minSelectNum(1)
        .isGif(false)
        .isEnableCrop(true)// 是否裁剪 true or false
        .cropImageWideHigh(160, 100)
        .withAspectRatio(8, 5)
        .rotateEnabled(true)
        .scaleEnabled(true)
        .isDragFrame(true)
        .isCompress(true)
        .synOrAsy(true)//同步true或异步false 压缩
        .isAndroidQTransform(true)
        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
        .forResult(new OnResultCallbackListener<LocalMedia>() {
          @Override
          public void onResult(List<LocalMedia> result) {
            // 结果回调
            String path = result.get(0).getCompressPath();
            // The compressed path is used both for the preview loaded here and for the upload that
            // follows.
            Glide.with(imageView).load(path).into(imageView);
            uploadImg(imageView, path);
          }

          @Override
          public void onCancel() {

          }
        });
  }

  private void uploadImg(ImageView imageView, String path) {
    File file = new File(path);//path 图片地址
    // Sends the file as one multipart part named "file", with the file's own name as the filename.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    HttpRequest.getInstance().request(this, ApiService.getInstance().getService().shopImg(body), new RequestCallBack<UploadImgData>() {
      @Override
      public void responseSuccess(UploadImgData result) {
        // the uploaded image url is kept on the view and sent on commit
        imageView.setContentDescription(result.data.img_url);
      }

      @Override
      public void responseError(ErrorInfo info) {
        // On failure the view keeps whatever description it had, so it passes the check in onClick
        // only if an earlier upload to it succeeded.
        AppToast.getInstance().show(info.getMsg());
      }
    });
  }
}
