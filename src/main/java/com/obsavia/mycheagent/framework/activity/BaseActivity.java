/*
 * Base for activities: onCreate registers the activity in MyApplication.activityStack, sets the
 * subclass layout, adjusts the title bar and status bar, binds views with ButterKnife and then
 * runs initView and initData, while onDestroy undoes the registration and binding and dismisses
 * open dialogs. It also owns a prompt dialog, a confirm dialog and a lazily built loading dialog,
 * plus title-bar, screen-size and text-change helpers. Touch dispatch hides the soft keyboard when
 * a finger goes down outside the focused EditText.
 */
package com.obsavia.mycheagent.framework.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.application.MyApplication;
import com.obsavia.mycheagent.framework.dialog.Dialog;
import com.obsavia.mycheagent.framework.dialog.LoadingDialog;
import com.obsavia.mycheagent.framework.dialog.TipDialog;
import com.obsavia.mycheagent.util.DensityUtils;

/**
 * description: 所有activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity{

    /**
     * 当前的activity.
     */
    public Activity        activity;
    public final String    className = getClass().getSimpleName();
    private Unbinder unbinder;

    private TipDialog promptDialog;
    private Dialog confirmDialog;
    private LoadingDialog  loadingDialog;
    public AppPreferences app;

    private RelativeLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // Removed again in onDestroy, so the stack holds only activities that have not yet been
        // destroyed.
        MyApplication.activityStack.add(this);
        this.app = AppPreferences.getInstance();
        int resId = getLayoutId();
        if (resId != 0) {
            setContentView(resId);
        }

        titleBar = (RelativeLayout)findViewById(R.id.common_title_haha);
        // The title bar is optional; when present its parent must be a RelativeLayout, since its
        // layout params are cast to RelativeLayout.LayoutParams.
        if(titleBar != null) {
            // From Lollipop on, the window is drawn beneath a transparent status bar (set just
            // below), so the title bar gets a 15dp top margin; earlier versions keep zero margins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
                rll.setMargins(0, DensityUtils.dip2px(this,15.0F), 0, 0);
                titleBar.setLayoutParams(rll);
            } else {
                RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
                rll.setMargins(0, 0, 0, 0);
                titleBar.setLayoutParams(rll);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Binding runs after setContentView so the annotated views exist, and before initView so
        // subclasses can use them there; the unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
    }

    protected abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activityStack.remove(this);
        unbinder.unbind();
        // Open dialogs are dismissed so none outlives the activity's window.
        if(null!=promptDialog&&promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if(null!=loadingDialog&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Inits the views.
     */
    public abstract void initView();

    /**
     * Inits the data.
     */
    protected abstract void initData();

    /**
     * Requires the current layout to contain title_bar_title, title_bar_back and title_bar_right,
     * otherwise this throws NullPointerException. The back view finishes the activity, and
     * isRightVisible chooses VISIBLE or GONE for the right text.
     */
    protected void setTitleBar(String title, boolean isRightVisible){
        final TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        final View ivBack = findViewById(R.id.title_bar_back);
        final TextView tvRight = (TextView) findViewById(R.id.title_bar_right);
        tvTitle.setText(title);
        ivBack.setOnClickListener(new BackClickListener(this));
        if(isRightVisible){
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

    }

    public int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenHeight(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then each dialog that is showing is dismissed.
        super.onBackPressed();
        if(promptDialog!=null&& promptDialog.isShowing()){
            promptDialog.dismiss();
        }
        if(confirmDialog!=null&&confirmDialog.isShowing()){
            confirmDialog.dismiss();
        }
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public interface TextChangeCallback{
        void onTextChanged(String text, EditText editText);
    }
    /**
     * The callback gets the full text after each edit, together with the EditText it came from.
     */
    protected void addTextWatcher(EditText editText, TextChangeCallback callback){
        editText.addTextChangedListener(new TextChangeWatcher(this, callback, editText));
    }

    /**
     * 对话框.
     */
    public Dialog createConfirmDialog(){
        return new Dialog(this);
    }

    /**
     * 显示确认对话框
     * @param message 提示内容
     * @param confirmText 确认按钮显示文本，点击回调onConfirm
     * @param cancelText 取消按钮显示文本，点击回调onCancel
     * @param listener 对话框回调
     */
    public void showConfirmDialog(String message,String confirmText,String cancelText,Dialog.DialogListener listener){
        // Each call builds a new dialog and replaces the stored reference, so only the latest one
        // is dismissed in onDestroy or onBackPressed.
        confirmDialog = createConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.setContent(message);
        confirmDialog.setConfirmText(confirmText);
        confirmDialog.setCancelText(cancelText);
        confirmDialog.setListener(listener);
        confirmDialog.showDialog(false);
    }

    public void showLoading(){
        if(null==loadingDialog){
            loadingDialog=createLoadingDialog("");
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void showLoadingWithMessage(String message){
        if(null==loadingDialog){
            // The message only takes effect when no loading dialog exists yet; an existing one is
            // shown as it is.
            loadingDialog=createLoadingDialog(message);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void dismissLoading(){
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading or showLoadingWithMessage build a
            // fresh dialog with its own message.
            loadingDialog=null;
        }
    }

    public LoadingDialog createLoadingDialog(String message){
        if (null==loadingDialog){
            loadingDialog = new LoadingDialog(this, message);
        }
        return loadingDialog;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event is always passed on, so hiding the keyboard
        // never consumes the touch.
        if (ev.getAction()== MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)){
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the touch falls outside its rectangle in window
     * coordinates; points on the edge count as outside. Example: an EditText at (100, 200) sized
     * 300x50 spans x 100 to 400 and y 200 to 250, so a touch at (150, 220) gives false and one at
     * (150, 300) gives true.
     */
    private boolean isTouchOutside(View v, MotionEvent ev) {
        if(v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            }
            else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
