/*
 * Second step of a shop application: it collects a business licence photo and both sides of an
 * identity card, then submits them with the shop details passed in by the previous screen. Each
 * picture goes through picker, crop and compress, a Glide preview, then an upload. The server's
 * image URL is stored in that ImageView's content description, which is the only state shared
 * between upload and submit. Submission checks that all three descriptions are non-empty, sends
 * the form, and on success closes both this screen and the first step.
 */
package com.seldetia.slx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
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
import com.seldetia.slx.view.TipDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JoinShopTwoActivity extends BaseActivity {

    /**
     * The three images below double as upload slots: an empty content description means no picture
     * has been uploaded for that slot yet.
     */
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.img_card1)
    ImageView imgCard1;
    @BindView(R.id.img_card2)
    ImageView imgCard2;

    @Override
    public View titleBar() {
        return findViewById(R.id.tool_bar);
    }

    /**
     * Taps on the two card layouts open the picker for the card images inside them, while the
     * licence image is itself the tap target.
     */
    @OnClick({R.id.img_business, R.id.layout_card1, R.id.layout_card2, R.id.tv_commit, R.id.tv_tips_business, R.id.tv_tips_card, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_business:
                selectPic(imgBusiness);
                break;
            case R.id.layout_card1:
                selectPic(imgCard1);
                break;
            case R.id.layout_card2:
                selectPic(imgCard2);
                break;
            case R.id.tv_commit:
                checkResult();
                break;
            case R.id.tv_tips_business:
                // Both tip buttons show the same dialog type, differing only in title, sample
                // picture and explanatory text.
                new XPopup.Builder(this).asCustom(new TipDialog(this, "营业执照示例", R.mipmap.icon_example_business, getString(R.string.tips_business))).show();
                break;
            case R.id.tv_tips_card:
                new XPopup.Builder(this).asCustom(new TipDialog(this, "身份证示例", R.mipmap.icon_example_card, getString(R.string.tips_card))).show();
                break;
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the slots in licence, front, back order and stops at the first empty one, so each tap
     * shows at most one toast. A slot whose upload never succeeded still counts as missing, even
     * though its preview is shown.
     */
    private void checkResult() {
        if(TextUtils.isEmpty(imgBusiness.getContentDescription().toString())){
            AppToast.getInstance().show("请上传营业执照");
            return;
        }
        if(TextUtils.isEmpty(imgCard1.getContentDescription().toString())){
            AppToast.getInstance().show("请上传身份证");
            return;
        }
        if(TextUtils.isEmpty(imgCard2.getContentDescription().toString())){
            AppToast.getInstance().show("请上传身份证");
            return;
        }
        commit();
    }

    /**
     * 提交入驻申请
     */
    private void commit(){
        // Eight text fields come from the launching intent's extras under the same keys sent to
        // the server; the three image fields are the URLs returned by the uploads.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("shop_logo",getIntent().getStringExtra("shop_logo"));
        map.put("shop_name",getIntent().getStringExtra("shop_name"));
        map.put("jy_rand",getIntent().getStringExtra("jy_rand"));
        map.put("shop_desc",getIntent().getStringExtra("shop_desc"));
        map.put("shop_address",getIntent().getStringExtra("shop_address"));
        map.put("jy_author",getIntent().getStringExtra("jy_author"));
        map.put("cover",getIntent().getStringExtra("cover"));
        map.put("jy_area",getIntent().getStringExtra("jy_area"));
        map.put("yingye_img",imgBusiness.getContentDescription().toString());
        map.put("id_card_up",imgCard1.getContentDescription().toString());
        map.put("id_card_down",imgCard2.getContentDescription().toString());
        // On success the server message is shown and both application screens close. On error the
        // form stays open with its uploads intact.
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().joinShop(map), new RequestCallBack<BaseResult>() {
            @Override
            public void responseSuccess(BaseResult data) {
                AppToast.getInstance().show(data.getMsg());
                ActivityUtils.finishActivity(JoinShopTwoActivity.this);
                ActivityUtils.finishActivity(JoinShopOneActivity.class);
            }

            @Override
            public void responseError(ErrorInfo info) {
                AppToast.getInstance().show(info.getMsg());
            }
        });
    }

    /**
     * 打开图库
     */
    private void selectPic(ImageView imageView) {
        // Single-image picker with a camera option and no GIFs; the picked image is cropped to a
        // square and compressed before the callback runs.
        PictureSelector.create(JoinShopTwoActivity.this)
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
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        String filePath = result.get(0).getCompressPath();
                        // The preview is shown right away, before the upload finishes, so the view
                        // can show a picture whose URL has not been stored.
                        Glide.with(imageView).load(filePath).into(imageView);
                        uploadImg(filePath, imageView);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Sends the file as one multipart part named file, and on success writes the returned URL into
     * the given view's content description. On error only a toast is shown, and the description
     * keeps its previous value.
     */
    private void uploadImg(String path, ImageView imageView) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //这行代码，要和服务器端key值一致
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpRequest.getInstance().request(this, ApiService.getInstance().getService().shopImg(part), new RequestCallBack<UploadImgData>() {
            @Override
            public void responseSuccess(UploadImgData data) {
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
        return R.layout.activity_join_shop_two;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isDarkBar() {
        return true;
    }
}
