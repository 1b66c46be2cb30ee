/*
 * Binds the views of the agent mine fragment's layout to its fields and wires six clickable views
 * to listener objects. The constructor looks each id up in the inflated source view and fails if
 * an id is missing or has the wrong type, so the layout must contain all of them. The six
 * clickable views are kept in private fields only so that unbind() can detach their listeners.
 * unbind() clears every fragment field, removes those listeners and then drops target, so a second
 * call throws.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.widget.HistogramView;

public class AgentMineFragment_ViewBinding<T extends AgentMineFragment> implements Unbinder {
    /**
     * Set once in the constructor; when it becomes null, the binding counts as cleared.
     */
    protected T target;
    /**
     * Raw references to the six clickable views, held only so unbind() can remove their listeners.
     */
    private View companyMineView;
    private View informationOrderView;
    private View handleProcessView;
    private View addInstructionView;
    private View agentSettingView;
    private View servicePhoneView;

    public AgentMineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps, findRequiredView then castView, because the untyped View
        // is needed again to store it and to attach the listener; the string names the field and
        // method in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.ll_company_mine, "field 'mLlCompanyMine' and method " +
                "'onClick'");
        // castView checks the view against the declared field type, LinearLayout here, and fails
        // with the field named if it does not match.
        target.mLlCompanyMine = Utils.castView(view, R.id.ll_company_mine, "field 'mLlCompanyMine'", LinearLayout
                .class);
        companyMineView = view;
        // Each clickable view gets its own listener class, built with this binding and the
        // fragment.
        view.setOnClickListener(new MineCompanyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_mine_information_order, "field 'mRlMineInformationOrder' and " +
                "method 'onClick'");
        target.mRlMineInformationOrder = Utils.castView(view, R.id.rl_mine_information_order, "field " +
                "'mRlMineInformationOrder'", RelativeLayout.class);
        informationOrderView = view;
        // Same pattern for the information order row; its listener is a separate class from the
        // company one.
        view.setOnClickListener(new MineInformationOrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_mine_handle_process, "field 'mRlMineHandleProcess' and method " +
                "'onClick'");
        target.mRlMineHandleProcess = Utils.castView(view, R.id.rl_mine_handle_process, "field " +
                "'mRlMineHandleProcess'", RelativeLayout.class);
        handleProcessView = view;
        // The handle process row follows the same order: look up, cast, store, attach.
        view.setOnClickListener(new MineHandleProcessClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_mine_add_instruction, "field 'mRlMineAddInstruction' and method" +
                " 'onClick'");
        target.mRlMineAddInstruction = Utils.castView(view, R.id.rl_mine_add_instruction, "field " +
                "'mRlMineAddInstruction'", RelativeLayout.class);
        addInstructionView = view;
        // The instruction row is bound the same way, with its own listener class.
        view.setOnClickListener(new MineAddInstructionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_agent_setting, "field 'mRlAgentSetting' and method 'onClick'");
        target.mRlAgentSetting = Utils.castView(view, R.id.rl_agent_setting, "field 'mRlAgentSetting'", RelativeLayout
                .class);
        agentSettingView = view;
        // The settings row, fifth of the six views that carry a listener.
        view.setOnClickListener(new MineSettingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_MainServicePhone, "field 'mTvMainServicePhone' and method " +
                "'onClick'");
        target.mTvMainServicePhone = Utils.castView(view, R.id.tv_MainServicePhone, "field 'mTvMainServicePhone'",
                TextView.class);
        servicePhoneView = view;
        // Last clickable view; from here on only fields are bound, with no listeners.
        view.setOnClickListener(new MineServicePhoneClickListener(this, target));
        // findRequiredViewAsType does the lookup and the type check in one call, since these views
        // need no listener and no stored reference.
        target.mIvMineHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_mine_HeadPic, "field 'mIvMineHeadPic'",
                ImageView.class);
        target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView
                .class);
        target.mTvMineNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_number, "field 'mTvMineNumber'",
                TextView.class);
        target.mTvMineLocation = Utils.findRequiredViewAsType(source, R.id.tv_mine_location, "field " +
                "'mTvMineLocation'", TextView.class);
        target.mTvMineYetMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_yetMoney, "field " +
                "'mTvMineYetMoney'", TextView.class);
        target.mTvMineNoneMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_noneMoney, "field " +
                "'mTvMineNoneMoney'", TextView.class);
        target.mRlBaoxiao = Utils.findRequiredViewAsType(source, R.id.rl_baoxiao, "field 'mRlBaoxiao'",
                RelativeLayout.class);
        target.mRlMineTiltleGroup = Utils.findRequiredViewAsType(source, R.id.rl_mine_tiltle_group, "field " +
                "'mRlMineTiltleGroup'", RelativeLayout.class);
        target.mIvMineYetBaoxiao = Utils.findRequiredViewAsType(source, R.id.iv_mine_yetBaoxiao, "field " +
                "'mIvMineYetBaoxiao'", ImageView.class);
        // Generic ids such as textView9 are bound the same way; a missing one fails construction
        // just like the named ones.
        target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
        target.mIvMineWeiBaox = Utils.findRequiredViewAsType(source, R.id.iv_mine_weiBaox, "field 'mIvMineWeiBaox'",
                ImageView.class);
        target.mChartsTilte = Utils.findRequiredViewAsType(source, R.id.chartsTilte, "field 'mChartsTilte'", TextView
                .class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mMHistogramView = Utils.findRequiredViewAsType(source, R.id.mHistogramView, "field 'mMHistogramView'",
                HistogramView.class);
        target.mTextView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'mTextView15'", TextView
                .class);
        target.mTextView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'mTextView14'", TextView
                .class);
        target.mTvFeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_feedMoney, "field 'mTvFeedMoney'",
                TextView.class);
        target.mRlBrokerCon = Utils.findRequiredViewAsType(source, R.id.rl_broker_con, "field 'mRlBrokerCon'",
                RelativeLayout.class);
        target.mTextView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mTextView10'", TextView
                .class);
        target.mRlCarManage = Utils.findRequiredViewAsType(source, R.id.rl_car_manage, "field 'mRlCarManage'",
                RelativeLayout.class);
        target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RelativeLayout
                .class);
        target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout
                .class);
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
        target.mRlCustomerService = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field " +
                "'mRlCustomerService'", RelativeLayout.class);
        target.mLlAgentMine = Utils.findRequiredViewAsType(source, R.id.ll_agent_mine, "field 'mLlAgentMine'",
                LinearLayout.class);
        // These are the title bar ids, which the fragment's initView() and initData() then style.
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mRlTitlebar'",
                RelativeLayout.class);
        target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitleBarTitle'",
                TextView.class);
        target.mTitleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'mTitleBarBack'",
                ImageView.class);
        // Last field bound; unbind() clears the same fields in the same order.
        target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'mTitleBarRight'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local, so the check and all the clearing use one reference.
        T target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clears every bound field, so the fragment no longer holds views of this layout.
        target.mLlCompanyMine = null;
        target.mRlMineInformationOrder = null;
        target.mRlMineHandleProcess = null;
        target.mRlMineAddInstruction = null;
        target.mRlAgentSetting = null;
        target.mTvMainServicePhone = null;
        target.mIvMineHeadPic = null;
        target.mTvMineName = null;
        target.mTvMineNumber = null;
        target.mTvMineLocation = null;
        target.mTvMineYetMoney = null;
        target.mTvMineNoneMoney = null;
        target.mRlBaoxiao = null;
        target.mRlMineTiltleGroup = null;
        target.mIvMineYetBaoxiao = null;
        target.mTextView9 = null;
        target.mIvMineWeiBaox = null;
        target.mChartsTilte = null;
        target.mTextView = null;
        target.mMHistogramView = null;
        target.mTextView15 = null;
        target.mTextView14 = null;
        target.mTvFeedMoney = null;
        target.mRlBrokerCon = null;
        target.mTextView10 = null;
        target.mRlCarManage = null;
        target.mRlMessage = null;
        target.mRlSetting = null;
        target.mTextView1 = null;
        target.mTextView2 = null;
        target.mTextView3 = null;
        target.mRlCustomerService = null;
        target.mLlAgentMine = null;
        target.mRlTitlebar = null;
        target.mTitleBarTitle = null;
        target.mTitleBarBack = null;
        target.mTitleBarRight = null;

        // Removing each listener breaks the view's link back to this binding and the fragment, and
        // the stored references are then dropped too; these calls need the constructor to have
        // completed, since the fields are non-null only after it.
        companyMineView.setOnClickListener(null);
        companyMineView = null;
        informationOrderView.setOnClickListener(null);
        informationOrderView = null;
        handleProcessView.setOnClickListener(null);
        handleProcessView = null;
        addInstructionView.setOnClickListener(null);
        addInstructionView = null;
        agentSettingView.setOnClickListener(null);
        agentSettingView = null;
        servicePhoneView.setOnClickListener(null);
        servicePhoneView = null;

        // Done last, after everything else is cleared, so the already-cleared check sees null only
        // after a full unbind.
        this.target = null;
    }
}
