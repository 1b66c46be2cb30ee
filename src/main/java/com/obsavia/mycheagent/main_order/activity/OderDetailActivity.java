/*
 * Shows one order's detail and lets the user cancel it. initView reads the customer service line
 * from the common car config. initData sets the title, hides the right title button, attaches the
 * detail adapter and reads appNo. onResume reloads the detail from evaluate/info/ on every return
 * to the screen. The cancel button confirms through a dialog with OrderDetailDialogListener, and
 * cancelOrder posts to rest/evaluate/cancel/. The title back button and the hardware back key both
 * end this screen, first opening the first-trial list when the intent's type is
 * CarInformationFragment.
 */
package com.obsavia.mycheagent.main_order.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.main_order.adapter.OderDetailAdapter;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.model.OrderDetailInfo;
import com.obsavia.mycheagent.util.DialogHelper;

import java.util.List;

public class OderDetailActivity extends BaseActivity {


    @BindView(R.id.commpany_order_detail_name_tv)
    TextView mCommpanyOrderDetailNameTv;
    @BindView(R.id.commpany_order_detail_number_tv)
    TextView mCommpanyOrderDetailNumberTv;
    @BindView(R.id.commpany_order_detail_state_tv)
    TextView mCommpanyOrderDetailStateTv;
    @BindView(R.id.commpany_order_detail_button_tv)
    TextView mCommpanyOrderDetailButtonTv;
    @BindView(R.id.commpany_order_detail_listview)
    ListView mCommpanyOrderDetailListview;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    /**
     * Dealer id and name sent with a cancel request.
     */
    String dealerId;
    String dealerName;
    private List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.EvaluateCarConfigInfoBean> evaluateCarConfigs;
    OderDetailAdapter detailAdapter;
    /**
     * Set in initView from the customer service line entry of the car config list.
     */
    String customerServiceLine;
    /**
     * Holds the name of the last config entry whose code is not customerServiceLine.
     */
    String configName;
    /**
     * Order number from the intent's appNo extra. It keys both the detail and the cancel requests.
     */
    private String appNo;

    @Override
    protected int getLayoutId() {
        return R.layout.commpany_order_detail;
    }

    @Override
    public void initView() {
        // Without a cached common config, both customerServiceLine and configName stay null.
        if (app.getCommonConfig() != null) {
            //得到车辆的配置信息
            evaluateCarConfigs = app.getCommonConfig().evaluateCarConfigInfo;
            //循环遍历
            for (int i = 0; i < evaluateCarConfigs.size(); i++) {
                //获取键
                if ("customerServiceLine".equals(evaluateCarConfigs.get(i).code)) {
                    customerServiceLine = evaluateCarConfigs.get(i).name;
                } else {
                    // Every non-matching entry overwrites configName, so the last one wins. For
                    // codes [a, customerServiceLine, b], configName ends as b's name.
                    configName = evaluateCarConfigs.get(i).name;
                }
            }
        }
    }

    @Override
    protected void initData() {
        mTitleBarTitle.setText("订单详情");
        mTitleBarRight.setVisibility(View.GONE);
        detailAdapter = new OderDetailAdapter(activity, R.layout.commpany_order_detail_listview_item);
        mCommpanyOrderDetailListview.setAdapter(detailAdapter);
        appNo = getIntent().getStringExtra("appNo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the shown state follows the server after
        // the user comes back. appNo must already be set.
        loadOrderDetail(appNo);
    }

    /**
     * Shows the loading indicator and fetches the order by appNo. OrderDetailInfoCallback handles
     * the reply.
     */
    public void loadOrderDetail(String appNo) {
        showLoading();
        HttpClient.post()
                .url("evaluate/info/")
                .addParam("appNo", appNo)
                .build()
                .execute(new OrderDetailInfoCallback(this, OrderDetailInfo.class));
    }

    /**
     * Posts the cancel with the current appNo, dealerId and dealerName. OrderDetailActionCallback
     * receives the plain BaseResponseInfo reply.
     */
    public void cancelOrder() {
        showLoading();
        HttpClient.post()
                .url("rest/evaluate/cancel/")
                .addParam("appNo", appNo)
                .addParam("dealerId", dealerId)
                .addParam("dealerName", dealerName)
                .build()
                .execute(new OrderDetailActionCallback(this, BaseResponseInfo.class));
    }

    @OnClick({R.id.title_bar_back, R.id.commpany_order_detail_button_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany_order_detail_button_tv:
                // Asks first; the outcome of the dialog is left to OrderDetailDialogListener.
                DialogHelper.showConfirmDialog(activity, "确定取消该订单？", "确定", new OrderDetailDialogListener(this));
                break;
            case R.id.title_bar_back:
                // When the intent type is CarInformationFragment, back first opens the first-trial
                // list titled 初审. It picks the agent or company menu id by user type, so
                // CommonOrderActivity maps it to status A3.
                if ("CarInformationFragment".equals(this.getIntent().getType())) {
                    Intent intent = new Intent(activity, CommonOrderActivity.class);
                    intent.putExtra("title", "初审");
                    if (app.getType() == 2) {
                        intent.putExtra("id", R.id.ll_agent_fristTrial);
                    } else {
                        intent.putExtra("id", R.id.ll_fristTrial);
                    }
                    startActivity(intent);
                }
                // finish runs in both cases, so this screen always closes here.
                finish();
                break;
        }
    }

    /**
     * Handles the back key the same way as the title back button. A repeat count of 0 keeps a held
     * key from acting more than once, and returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if ("CarInformationFragment".equals(this.getIntent().getType())) {
                Intent intent = new Intent(activity, CommonOrderActivity.class);
                intent.putExtra("title", "初审");
                if (app.getType() == 2) {
                    intent.putExtra("id", R.id.ll_agent_fristTrial);
                } else {
                    intent.putExtra("id", R.id.ll_fristTrial);
                }
                startActivity(intent);
            }
            finish();
            return true;
        } else {
            // Every other key, and repeated back events, go to the default handling.
            return super.onKeyDown(keyCode, event);
        }

    }
}
