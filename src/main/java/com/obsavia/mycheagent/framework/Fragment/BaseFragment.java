/*
 * Base for fragments: it inflates the layout id a subclass supplies, binds its views with
 * ButterKnife, then runs initView and initData in that order once the view exists. Clicks on any
 * view that uses the fragment as its listener are forwarded to onViewClick. The host activity and
 * the AppPreferences instance are captured in onAttach, and the lazily built loading dialog is
 * created with that activity, so showLoading works only after the fragment is attached.
 */
package com.obsavia.mycheagent.framework.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obsavia.mycheagent.application.AppPreferences;
import com.obsavia.mycheagent.framework.dialog.LoadingDialog;

/**
 * description: 所有的Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Activity activity;
    public AppPreferences userSessionCache;
    public View rootView;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the host calls setListener, so subclasses reporting an index through it
     * must allow for that.
     */
    protected IntegerCallback listener;

    public void setListener(IntegerCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.userSessionCache = AppPreferences.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        initView();
        initData(savedInstanceState);

    }

    /**
     * {@link View.OnClickListener},点击事件的回调
     *
     * @param v 具体的View
     */
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading build a new dialog.
            loadingDialog = null;
        }
    }

    public LoadingDialog createLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        return loadingDialog;
    }

    public abstract void onViewClick(View v);

    public interface IntegerCallback{
        void onIndexSelected(Integer index);
    }
}
