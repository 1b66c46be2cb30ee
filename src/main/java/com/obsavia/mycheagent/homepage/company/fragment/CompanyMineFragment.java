/*
 * Company version of the "mine" page. On data init it hides the agent section, shows the company
 * section and starts the histogram's grow animation. If the session holds a user, it fills name
 * and username, keeps the common dictionary config and sends two requests, whose replies go to
 * FeedMoneyCallback and FourMonthFeedCallback together with this fragment. onClick opens the
 * rebate explanation web page or the broker, car, message or settings screen.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.agentmanage.ManageAgentAcitivity;
import com.obsavia.mycheagent.framework.Fragment.BaseFragment;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.homepage.company.activity.CarManageActivity;
import com.obsavia.mycheagent.login.bean.UserInfo;
import com.obsavia.mycheagent.model.AgentFeedMoneyInFo;
import com.obsavia.mycheagent.model.CommonConfigInfo;
import com.obsavia.mycheagent.model.FourMonthFeedInfo;
import com.obsavia.mycheagent.usercenter.MsgCenterActivity;
import com.obsavia.mycheagent.usercenter.SettingActivity;
import com.obsavia.mycheagent.webview.WebViewActivity;
import com.obsavia.mycheagent.widget.HistogramView;

import java.util.ArrayList;
import java.util.List;

/**
 * description :公司首页-我的
 */

public class CompanyMineFragment extends BaseFragment {


    /**
     * Stays null when no user is cached; in that case tapping the feed money text does nothing.
     */
    CommonConfigInfo.DataBean.ResponseBean.DictionaryJsonBean dictionaryConfig;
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
    @BindView(R.id.mHistogramView)
    HistogramView mMHistogramView;
    @BindView(R.id.rl_broker_con)
    RelativeLayout mRlBrokerCon;
    @BindView(R.id.rl_car_manage)
    RelativeLayout mRlCarManage;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.ll_company_mine)
    LinearLayout mLlCompanyMine;
    @BindView(R.id.ll_agent_mine)
    LinearLayout mLlAgentMine;
    @BindView(R.id.common_title)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.tv_feedMoney)
    TextView mTvFeedMoney;
    /**
     * Read once in initData; farenId keys the feed money request and userId keys the loan summary
     * request.
     */
    private UserInfo.DataBean userInfo;
List<FourMonthFeedInfo.DataBean.ResponseBean.FeedBean> feedList=new ArrayList<>();
    private String farenId,userId;
    @Override
    protected void initView() {
// The common title bar included in this layout is hidden on this page.
mRlTitlebar.setVisibility(View.GONE);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLlAgentMine.setVisibility(View.GONE);
        mLlCompanyMine.setVisibility(View.VISIBLE);
        mMHistogramView.playGrowAnimation();
        // With no cached user, no request is sent, the name fields keep their layout text and
        // dictionaryConfig stays null.
        userInfo = userSessionCache.getUserInfo();
        if (userInfo != null) {
            farenId = userInfo.farenId;
            userId=userInfo.userId;
            mTvMineName.setText(userInfo.name);
            mTvMineNumber.setText(userInfo.username);
            // farenId is sent as the username parameter of the feed money request.
            loadFeedMoney(farenId);
            // userId goes out as the username parameter, with "4" as the month count.
            loadFourMonthFeed(userId,"4");
            dictionaryConfig = userSessionCache.getCommonConfig();
        }

    }



    @Override
    public void onViewClick(View view) {

    }
    @Override
    @OnClick({R.id.rl_broker_con, R.id.rl_car_manage, R.id.rl_message, R.id.rl_setting
            ,R.id.tv_MainServicePhone,R.id.tv_feedMoney})
    public void onClick(View view) {

        // Dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_feedMoney:
                // the page URL is built from the base entry (0) and the rebate page entry (4)
                if (dictionaryConfig != null && dictionaryConfig.MYCheH5Pages != null &&
                        dictionaryConfig.MYCheH5Pages.size() > 4) {
                    // The size check guarantees that both index 0 and index 4 exist. With no
                    // config or a shorter list the tap is ignored without any message.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "返费说明");
                    intent.putExtra("url", dictionaryConfig.MYCheH5Pages.get(0).name
                            + dictionaryConfig.MYCheH5Pages.get(4).name);
                    startActivity(intent);
                }
                break;
            // Each of these rows opens its screen with a plain Intent that carries no extras.
            case R.id.rl_broker_con:
                startActivity(new Intent(activity, ManageAgentAcitivity.class));
                break;
            case R.id.rl_car_manage:
                startActivity(new Intent(activity, CarManageActivity.class));
                break;
            case R.id.rl_message:
                startActivity(new Intent(activity, MsgCenterActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;

            default:
                break;
        }
    }
    /**
     * 获取代理返费数据
     */
    public void loadFeedMoney(String username) {
        // Only this request shows the loading indicator before posting to agent/Returnfee/; the
        // loan summary request is sent right after it without one.
        showLoading();
        HttpClient.post().url("agent/Returnfee/")
                .addParam("username", username)
                .build()
                .execute(new FeedMoneyCallback(this, AgentFeedMoneyInFo.class));
    }

    /**
     * 获取四个月贷款状况
     */
    public void loadFourMonthFeed(String username,String num) {
        // Posts username and monthNum to agent/loan/situation/. Nothing is shown while it runs,
        // and FourMonthFeedCallback handles the reply.
        HttpClient.post().url("agent/loan/situation/")
                .addParam("username", username)
                .addParam("monthNum",num)
                .build()
                .execute(new FourMonthFeedCallback(this, FourMonthFeedInfo.class));
    }
}
