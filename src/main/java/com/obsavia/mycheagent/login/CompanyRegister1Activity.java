/*
 * First dealer-registration step: collects a company name and a licence photo, taken by camera or
 * picked from the album. A chosen photo is shown as a thumbnail, remembered in photoBean for a
 * full-size preview, and uploaded as Base64. goNextStep moves on only when licenseImgId and the
 * name are both non-empty. It then passes the shared CompanyRegisterBean on to
 * CompanyRegister2Activity.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.config.Constants;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.login.bean.CompanyRegisterBean;
import com.obsavia.mycheagent.login.bean.PhotoBean;
import com.obsavia.mycheagent.login.bean.UploadImageInfo;
import com.obsavia.mycheagent.util.BitmapCodec;
import com.obsavia.mycheagent.util.BitmapUtils;
import com.obsavia.mycheagent.util.DensityUtils;
import com.obsavia.mycheagent.util.DialogHelper;
import com.obsavia.mycheagent.util.ImageFileUtils;
import com.obsavia.mycheagent.util.ToastUtils;
import com.obsavia.mycheagent.widget.dialog.ShowBigImageDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * 注册---经销商注册---经销商信息
 */
public class CompanyRegister1Activity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_camera_license)
    ImageView ivCameraLicense;
    @BindView(R.id.iv_license)
    RoundedImageView ivLicense;
    @BindView(R.id.tv_do)
    TextView tvDo;

    /**
     * Arrives in the intent, and goNextStep fills it in place before forwarding it under the same
     * extra key.
     */
    private CompanyRegisterBean registerBean;
    private PhotoBean photoBean;
    /**
     * Package-visible. When it names an existing file at result time, onActivityResult treats any
     * OK result as a camera capture, whatever the requestCode.
     */
    File licenseFile;
    /**
     * goNextStep needs this to be non-empty, but it is only set from outside this class.
     */
    String licenseImgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_register1;
    }

    public void loadIntentData() {
        setTitleBar("经销商注册", false);
        // Binding happens here, inside initView, so the @BindView fields are ready before any
        // click or result arrives.
        ButterKnife.bind(this);
        photoBean = new PhotoBean();
        registerBean = (CompanyRegisterBean) getIntent().getSerializableExtra("companyRegisterBean");
        if (registerBean == null) {

        }
    }
    @Override
    public void initView() {
        loadIntentData();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_camera_license, R.id.iv_license,R.id.tv_do})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_do:
                goNextStep();
                break;
            case R.id.iv_camera_license:
                DialogHelper.showPhotoChooser(this, new CompanyRegister1TakePhotoListener(this), new CompanyRegister1PickAlbumListener(this));
                break;
            case R.id.iv_license:
                // Previews the most recently chosen photo through photoBean.path.
                ShowBigImageDialog showBigImageDialog = new ShowBigImageDialog(activity);
                showBigImageDialog.setImagePath(photoBean.path);
                showBigImageDialog.show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The capture branch is checked first. licenseFile is nulled after the upload so that
            // a later album result is not mistaken for a new capture.
            if (licenseFile != null && licenseFile.exists()) {
                ivLicense.setVisibility(View.VISIBLE);
                ivLicense.setCornerRadius(DensityUtils.dip2px(activity,2));
                showLicenseImage(licenseFile.toString(), ivLicense);
                photoBean.path = licenseFile.toString();
                uploadImage(licenseFile);
                licenseFile = null;
            } else if (requestCode == 1104) {
                Uri selectedImage = data.getData();
                ivLicense.setVisibility(View.VISIBLE);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Gets the file path from the MediaStore DATA column; with no cursor, no row or no
                // path the pick is dropped.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor == null || !cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndex(filePathColumn[0]))) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                // The picked file is decoded through BitmapUtils with 480 and 800 as the size
                // bounds, then saved under fixed folder and file names.
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(picturePath, 480, 800);
                ImageFileUtils.saveBitmapToSdCard(bitmap, "yingyezhizhao", "yingyezhizhao");
                // The path is rebuilt from Constants.imageDir plus the same folder name, with a
                // .JPEG file of the same name inside; it has to match what saveBitmapToSdCard
                // wrote.
                File f = new File(Constants.imageDir + "yingyezhizhao");
                f = new File(f, "yingyezhizhao.JPEG");
                ivLicense.setVisibility(View.VISIBLE);
                ivLicense.setCornerRadius(DensityUtils.dip2px(activity, 2));
                showLicenseImage(f.toString(), ivLicense);
                photoBean.path = f.toString();
                cursor.close();
                uploadImage(f);
            }
        }
    }

    /**
     * Shows a loading message, then posts the whole file Base64-encoded with fileKind 2 and
     * fileType 1. CompanyRegister1UploadCallback receives the UploadImageInfo reply.
     */
    private void uploadImage(File file) {
        showLoadingWithMessage("图片正在上传...");
        HttpClient.post()
                .url("xg/upload/")
                .addParam("fileKind", "2")
                .addParam("fileType", "1")
                .addParam("fileInfo", BitmapCodec.encodeBitmapToBase64(file))
                .build()
                .execute(new CompanyRegister1UploadCallback(this, UploadImageInfo.class));
    }

    private void goNextStep() {
        String name = etName.getText().toString().trim();
        // The photo check runs first, so when both the photo id and the name are missing the user
        // sees only the licence prompt.
        if (TextUtils.isEmpty(licenseImgId)) {
            ToastUtils.show("请拍照上传营业执照");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入公司名称");
        } else {
            registerBean.businessName = name;
            registerBean.businessLicenceImgId = licenseImgId;

            Intent intent = new Intent(this, CompanyRegister2Activity.class);
            // CompanyRegister2Activity.initData reads the bean back under this same extra key.
            intent.putExtra("companyRegisterBean", registerBean);
            startActivity(intent);
        }
    }


    public void showLicenseImage(String path, ImageView imageView) {
        // The thumbnail is decoded with 80 and 60 as the size bounds and center-cropped into the
        // view.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 80, 60);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
    }
}
