/*
 * Lets the agent pick one of three work-document types, photograph it, upload a smaller copy and
 * see the photo. A tap on a type stores 1, 2 or 3 in WorkInfo.workInfoType, tints that icon and
 * text in the select color and the others in the unselected color. The take-photo button picks a
 * new file and starts the camera; on a good result onActivityResult uploads a downscaled copy and
 * shows the photo, and showImage records its path in WorkInfo.workInfoPhotoPath, which onResume
 * reads to show it again. The confirm text leaves the screen only once a photo is visible.
 */
package com.obsavia.mycheagent.homepage.agent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.config.Constants;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.UploadImgInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.BitmapCodec;
import com.obsavia.mycheagent.util.BitmapUtils;
import com.obsavia.mycheagent.util.Md5Utils;
import com.obsavia.mycheagent.util.StorageUtils;
import com.obsavia.mycheagent.util.ToastUtils;

import java.io.File;

public class WorkInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the log tag in resetIconTint.
     */
    private static final String TAG = WorkInformationActivity.class.getSimpleName();

    /**
     * Only these four views are bound by annotation; the rest are looked up in initView.
     */
    @BindView(R.id.work_show_image)
    ImageView imShow;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    /**
     * These are looked up by hand in initView, not bound.
     */
    private ViewGroup cardContainer;
    private ViewGroup workContainer;
    private ViewGroup incomeContainer;
    private ImageView cardImage, incomeImage, workImage, cameraIcon;
    private TextView cardText, workText, incomeText, workInfoText;
    private ViewGroup takePhotoButton;
    /**
     * Set when the take-photo button is tapped, saved and restored across recreation, then read
     * and cleared in onActivityResult.
     */
    private File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment_work_information_layout;
    }

    @Override
    public void initView() {
        // Each container is cast to LinearLayout, so those ids must be LinearLayouts in the layout
        // or the cast throws.
        cardContainer = (LinearLayout) findViewById(R.id.work_information_imag1);
        workContainer = (LinearLayout) findViewById(R.id.work_information_imag2);
        incomeContainer = (LinearLayout) findViewById(R.id.work_information_imag3);
        takePhotoButton = (ViewGroup) findViewById(R.id.take_photo);
        cameraIcon = (ImageView) findViewById(R.id.work_information_camera);

        cardImage = (ImageView) findViewById(R.id.image_card);
        workImage = (ImageView) findViewById(R.id.image_work);
        incomeImage = (ImageView) findViewById(R.id.image_income);
        cardText = (TextView) findViewById(R.id.text_card);
        workText = (TextView) findViewById(R.id.text_work);
        incomeText = (TextView) findViewById(R.id.text_income);
        workInfoText = (TextView) findViewById(R.id.agent_work_info_text);

    }

    @Override
    protected void initData() {
        mTitleBarTitle.setText("工作信息");
        mTitleBarBack.setOnClickListener(new WorkInfoBackListener(this));
        mTitleBarRight.setVisibility(View.GONE);
        // All five views share this activity as their listener, and onClick tells them apart by
        // id.
        cardContainer.setOnClickListener(this);
        workContainer.setOnClickListener(this);
        incomeContainer.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        workInfoText.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // WorkInfo.workInfoPhotoPath is shared state, so a photo taken earlier is shown again when
        // the screen returns. It must not be null, because equals is called on it.
        if (!WorkInfo.workInfoPhotoPath.equals("")) {
            imShow.setVisibility(View.VISIBLE);
            showImage(WorkInfo.workInfoPhotoPath, imShow);
        } else {
            imShow.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClick(View v) {
        // Example: tapping the third container sets type 3, turns all three texts gray, tints the
        // income icon with the select color and the other two icons with the unselected color,
        // then colors the income text.
        switch (v.getId()) {
            case R.id.work_information_imag1:
                WorkInfo.workInfoType = 1;
                // Every text is reset before the chosen one is colored, so the chosen color is the
                // last one applied.
                resetTextColors();
                selectIcon(cardImage);
                resetIconTint(incomeImage);
                resetIconTint(workImage);
                cardText.setTextColor(getResources().getColor(R.color.workinfo_item_select));
                break;
            case R.id.work_information_imag2:
                WorkInfo.workInfoType = 2;
                resetTextColors();
                selectIcon(workImage);
                resetIconTint(cardImage);
                resetIconTint(incomeImage);
                workText.setTextColor(getResources().getColor(R.color.workinfo_item_select));
                break;
            case R.id.work_information_imag3:
                WorkInfo.workInfoType = 3;
                resetTextColors();
                selectIcon(incomeImage);
                resetIconTint(cardImage);
                resetIconTint(workImage);
                incomeText.setTextColor(getResources().getColor(R.color.workinfo_item_select));
                break;
            case R.id.take_photo: {
                // The name is the MD5 of the current time in milliseconds plus ".JPEG", so each
                // tap gets a new file; uploadImage relies on that ".JPEG" suffix.
                photoFile = StorageUtils.getImageFile(Md5Utils.md5(System.currentTimeMillis() + "") + ".JPEG");
                // Request code 1 is passed, but onActivityResult checks only the result code.
                ActivityNavigator.launchCamera(this, photoFile, 1);
                break;
            }
            case R.id.agent_work_info_text:
                // Visibility of imShow serves as the sign that a photo exists: onResume and
                // onActivityResult make it visible only when there is one.
                if (imShow.getVisibility() == View.GONE) {
                    ToastUtils.show("请选择工作信息类型进行拍照");
                } else {
                    onBackPressed();
                }
                break;
        }

    }

    private void selectIcon(ImageView myIcon) {
        // The drawable is wrapped so the tint applies to the wrapper, which is then set back on
        // the view and redrawn.
        Drawable icon = DrawableCompat.wrap(myIcon.getDrawable());
        DrawableCompat.setTintList(icon, getResources().getColorStateList(R.color.workinfo_item_select));
        myIcon.setImageDrawable(icon);
        myIcon.invalidate();
    }

    private void resetTextColors() {
        cardText.setTextColor(getResources().getColor(R.color.tv_color_gray));
        incomeText.setTextColor(getResources().getColor(R.color.tv_color_gray));
        workText.setTextColor(getResources().getColor(R.color.tv_color_gray));
    }





    /**
     * Same steps as selectIcon, but with the unselected color, so one of the two leaves each icon
     * tinted.
     */
    private void resetIconTint(ImageView target) {
        AppLogger.log(TAG, "resetImageColor");
        Drawable icon = DrawableCompat.wrap(target.getDrawable());
        DrawableCompat.setTintList(icon, getResources().getColorStateList(R.color.workinfo_item_unselect));
        target.setImageDrawable(icon);
        target.invalidate();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a screen recreated while the camera is open still knows the photo's file.
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Read under the same key onSaveInstanceState writes; it is null when no capture had been
        // started.
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoFile is set by the take-photo click, kept across a recreation and cleared after
        // use, so this relies on a capture having been started.
        if (resultCode == RESULT_OK) {
            // A successful result whose file is missing leaves the screen unchanged.
            if (photoFile.exists()) {
                imShow.setVisibility(View.VISIBLE);
                // Runs before photoFile is cleared, because uploadImage reads photoFile.
                uploadImage();
                showImage(photoFile.getPath(), imShow);
                photoFile = null;
            }
        }
    }

    public void showImage(String fileName, ImageView imageView) {
        // Decoded for a 150 by 150 target for display only; storing the path lets onResume show
        // the photo again.
        Bitmap mBitmap = BitmapUtils.decodeSampledBitmap(fileName, 150.0F, 150.0F);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(mBitmap);
        WorkInfo.workInfoPhotoPath = fileName;
    }


    // Saves a downscaled copy of the photo next to the original and uploads it
    private void uploadImage() {
        // A larger 480 by 800 target is used for the copy that is uploaded.
        Bitmap smallBitmap = BitmapUtils.decodeSampledBitmap(photoFile.getPath(), 480.0F, 800.0F);
        // Example: ".../abc.JPEG" becomes ".../abcsmall_.JPEG".
        String smallPath = photoFile.getPath().replace(".JPEG", "small_.JPEG");

        BitmapCodec.saveBitmapAsPng(smallPath, smallBitmap);
        // Sends the application number, the image type from Constants.gzzmCode and the small file
        // as "picture"; WorkInfoUploadCallback handles the reply.
        HttpClient.post().url("cl/upload/")
                .addParam("appNo", WorkInfo.appNo)
                .addParam("imageType", Constants.gzzmCode)
                .addFile("picture", smallPath ,new File(smallPath))
                .build()
                .execute(new WorkInfoUploadCallback(this, UploadImgInfo.class));
    }

}
