/*
 * Shows the agent's "mine" tab: it hides the company and reimbursement sections, fills name and
 * account from the session cache, and looks up a customer service number in the common config.
 * Three rows open H5 pages in WebViewActivity, each URL built from the config's page list, and the
 * settings row opens SettingActivity. Tapping the phone text shows a confirm dialog with this
 * fragment as its listener; the no-argument onConfirm() then dials the number found during
 * initData(). If no number was found, the tap does nothing.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.dialog.MessageDialog;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.usercenter.SettingActivity;
import com.obsavia.mycheagent.util.DialogHelper;
import com.obsavia.mycheagent.webview.WebViewActivity;
import com.obsavia.mycheagent.widget.HistogramView;

import java.util.List;

public class AgentMineFragment extends BaseFragment implements MessageDialog.ConfirmListener {
    @BindView(R.id.ll_company_mine)
    LinearLayout mLlCompanyMine;
    @BindView(R.id.rl_mine_information_order)
    RelativeLayout mRlMineInformationOrder;
    @BindView(R.id.rl_mine_handle_process)
    RelativeLayout mRlMineHandleProcess;
    @BindView(R.id.rl_mine_add_instruction)
    RelativeLayout mRlMineAddInstruction;
    @BindView(R.id.rl_agent_setting)
    RelativeLayout mRlAgentSetting;
    @BindView(R.id.tv_MainServicePhone)
    TextView mTvMainServicePhone;
    @BindView(R.id.iv_mine_HeadPic)
    ImageView mIvMineHeadPic;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_number)
    TextView mTvMineNumber;
    @BindView(R.id.tv_mine_location)
    TextView mTvMineLocation;
    @BindView(R.id.tv_mine_yetMoney)
    TextView mTvMineYetMoney;
    @BindView(R.id.tv_mine_noneMoney)
    TextView mTvMineNoneMoney;
    @BindView(R.id.rl_baoxiao)
    RelativeLayout mRlBaoxiao;
    @BindView(R.id.rl_mine_tiltle_group)
    RelativeLayout mRlMineTiltleGroup;
    @BindView(R.id.iv_mine_yetBaoxiao)
    ImageView mIvMineYetBaoxiao;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.iv_mine_weiBaox)
    ImageView mIvMineWeiBaox;
    @BindView(R.id.chartsTilte)
    TextView mChartsTilte;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.mHistogramView)
    HistogramView mMHistogramView;
    @BindView(R.id.textView15)
    TextView mTextView15;
    @BindView(R.id.textView14)
    TextView mTextView14;
    @BindView(R.id.tv_feedMoney)
    TextView mTvFeedMoney;
    @BindView(R.id.rl_broker_con)
    RelativeLayout mRlBrokerCon;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.rl_car_manage)
    RelativeLayout mRlCarManage;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.rl_customer_service)
    RelativeLayout mRlCustomerService;
    @BindView(R.id.ll_agent_mine)
    LinearLayout mLlAgentMine;
    @BindView(R.id.common_title)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.title_bar_title)
    TextView mTitleBarTitle;
    @BindView(R.id.title_bar_back)
    ImageView mTitleBarBack;
    @BindView(R.id.title_bar_right)
    TextView mTitleBarRight;

    /**
     * Read once in initData(); its name and username fill the two header texts.
     */
    private UserInfo.DataBean userInfo;
    /**
     * Package-private dictionary from the session cache; null when no common config is cached,
     * which turns off the H5 rows and the phone lookup.
     */
    CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean dictionaryConfig;

    private List<CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean.EvaluateCarConfigInfoBean> carConfigList;
    /**
     * Name of the last config entry whose code is customerServiceLine; stays null if none matches,
     * which makes the phone tap do nothing.
     */
    private String servicePhone;

    @Override
    protected void initView() {
        mTitleBarTitle.setText("我的");
        mTitleBarBack.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_mine;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // Styles the shared title bar and header for the agent variant: the company block and the
        // reimbursement row are hidden, texts turn black and grey, and the header background turns
        // white.
        mTitleBarTitle.setTextColor(getResources().getColor(R.color.white1));
        mLlCompanyMine.setVisibility(View.GONE);
        mRlBaoxiao.setVisibility(View.GONE);
        // Expects the cache to hold a user; name and username are shown as given.
        userInfo = userSessionCache.getUserInfo();
        mTvMineName.setText(userInfo.name);
        mTvMineNumber.setText(userInfo.username);
        mTvMineName.setTextColor(Color.BLACK);
        mTvMineNumber.setTextColor(Color.parseColor("#999999"));
        mTvMineLocation.setTextColor(Color.parseColor("#999999"));
        mRlMineTiltleGroup.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvMineHeadPic.getLayoutParams();
        // Changes the existing params object in place; the value is in pixels, not dp.
        layoutParams.topMargin = 20;
        dictionaryConfig = userSessionCache.getCommonConfig();
        if (dictionaryConfig != null) {
            carConfigList = userSessionCache.getCommonConfig().evaluateCarConfigInfo;
            // Scans every entry without stopping, so if two entries match, the later one's name
            // wins.
            for (int i = 0; i < carConfigList.size(); i++) {
                if ("customerServiceLine".equals(carConfigList.get(i).code)) {
                    servicePhone = carConfigList.get(i).name;
                }
            }
            // Runs only with a cached config; otherwise the phone text keeps the text from the
            // layout.
            mTvMainServicePhone.setText("客服电话： " + servicePhone);
        }
    }

    @OnClick({R.id.ll_company_mine, R.id.rl_mine_information_order, R.id.rl_mine_handle_process, R.id
            .rl_mine_add_instruction, R.id.rl_agent_setting, R.id.tv_MainServicePhone})
    @Override
    public void onClick(final View view) {
        // ll_company_mine is bound to this handler but has no case, so it falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_mine_information_order://资料清单
                // Entry 0 is the base URL and entry 2 the path; with fewer entries nothing opens.
                if (dictionaryConfig != null && dictionaryConfig.MYCheH5Pages != null && dictionaryConfig.MYCheH5Pages.size() > 2) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "资料清单");
                    intent.putExtra("url", dictionaryConfig.MYCheH5Pages.get(0).name + dictionaryConfig.MYCheH5Pages.get(2).name);
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_handle_process://办理流程
                // Example with a page list of three entries: the information order row (needs size
                // > 2) opens, this row (needs > 3) does nothing, and the common questions row
                // (needs > 1) opens.
                if (dictionaryConfig != null && dictionaryConfig.MYCheH5Pages != null && dictionaryConfig.MYCheH5Pages.size() > 3) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "办理流程");
                    intent.putExtra("url", dictionaryConfig.MYCheH5Pages.get(0).name + dictionaryConfig.MYCheH5Pages.get(3).name);
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_add_instruction://常见问题
                // The URL is entry 0's name followed by entry 1's name, the same base-plus-path
                // rule as the other rows.
                if (dictionaryConfig != null && dictionaryConfig.MYCheH5Pages != null && dictionaryConfig.MYCheH5Pages.size() > 1) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "常见问题");
                    intent.putExtra("url", dictionaryConfig.MYCheH5Pages.get(0).name + dictionaryConfig.MYCheH5Pages.get(1).name);
                    startActivity(intent);
                }
                break;
            case R.id.rl_agent_setting://设置
                // Opens whether or not a config is cached.
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.tv_MainServicePhone://拨打客服电话
                // The dialog's confirm button calls back into onConfirm() below, which places the
                // call; without a service line in the config there is nothing to call.
                if (servicePhone != null) {
                    showServiceDialog(servicePhone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overridden but empty; all handled clicks go through onClick(View).
     */
    @Override
    public void onViewClick(View v) {

    }

    private void showServiceDialog(String phone) {
        // Passes this fragment as the dialog's confirm listener, so the dial button ends in
        // onConfirm().
        DialogHelper.showConfirmDialog(activity, "请联系客服\n" + phone, "拨打", this);
    }

    private void dialPhone() {
        // Hyphens are removed before building the tel: URI, so "12-34" dials 1234; ACTION_CALL
        // places the call directly and needs the CALL_PHONE permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone.replace("-", ""))));
    }

    @Override
    public void onConfirm(View view) {

    }

    @Override
    public void onConfirm() {
        // Reads servicePhone at tap time, the value set by initData(); the dialog is only shown
        // when that value is non-null.
        dialPhone();
    }
}
