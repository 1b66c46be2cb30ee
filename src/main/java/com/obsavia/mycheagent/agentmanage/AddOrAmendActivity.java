/*
 * Serves one form for both adding an agent and amending one. initView picks the mode from the
 * intent and leaves agentInfo null in add mode, and every later step tests that field. In amend
 * mode, initData requests the agent list so the handover picker has candidates, and onPicked
 * stores the chosen agent in the newAgent fields. The button runs checkAgent, which saves the
 * three inputs into fields, checks them and posts them to agent/check/. addAgent and updateAgent
 * then send the final request from those saved values.
 */
package com.obsavia.mycheagent.agentmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.application.ActivityNavigator;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.framework.http.client.HttpClient;
import com.obsavia.mycheagent.model.AgentInfoBean;
import com.obsavia.mycheagent.model.AgentInfoBean.DataBean.ResponseBean.RetListBean;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.util.PickerDialogs;
import com.obsavia.mycheagent.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加经纪人, or with type "amendAgent" and the row in "agentInfo", 修改经纪人: an agent who leaves
 * hands his work over to another active agent. Every submit is checked by the server first.
 */
public class AddOrAmendActivity extends BaseActivity implements PickerDialogs.OnPickedListener {
    EditText mEtAgentName;
    EditText mEtAgentIdNo;
    EditText mEtAgentMobile;
    ImageView mIvScanIdCard;
    LinearLayout mLlAmend;
    CheckBox mCbAgentQuit;
    RelativeLayout mRlHandover;
    TextView mTvHandover;
    TextView mBtAddOrAmend;

    /**
     * Filled at different times: checkAgent sets the employee values and companyStatus, initData
     * sets currentFarenId, and onPicked sets the four newAgent values. newAgentId stays null until
     * a handover agent is picked.
     */
    String employeeName, employeeIdcard, employeeMobile, companyStatus, currentFarenId, newAgentIdNo, newAgentName, newAgentId, newAgentPhone;
    List<RetListBean> agentList;
    /**
     * Null means add mode; it is set only when the intent's type is "amendAgent".
     */
    RetListBean agentInfo;
    /**
     * Index-aligned with handoverAgents: onPicked takes the agent at the same position as the
     * picked name.
     */
    List<String> handoverNames = new ArrayList<>();
    List<RetListBean> handoverAgents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_amend;
    }

    @Override
    public void initView() {
        // ManageAgentAcitivity starts this screen with type "addAgent", which fails this test and
        // keeps add mode.
        if ("amendAgent".equals(getIntent().getType())) {
            agentInfo = (RetListBean) getIntent().getSerializableExtra("agentInfo");
        }
        if (agentInfo == null) {
            setTitleBar("添加经纪人", false);
            mBtAddOrAmend.setText("添加");
            mLlAmend.setVisibility(View.GONE);
        } else {
            setTitleBar("修改经纪人", false);
            mBtAddOrAmend.setText("保存");
            mEtAgentName.setText(agentInfo.getEmployeesName());
            mEtAgentIdNo.setText(agentInfo.getEmployeesIdno());
            mEtAgentMobile.setText(agentInfo.getEmployeesPhone());
            // The box means "quit": status "1" leaves it unchecked, and any other value, "0" or
            // null included, checks it. checkAgent maps it back as checked to "0" and unchecked to
            // "1".
            mCbAgentQuit.setChecked(!"1".equals(agentInfo.getCompanyStatus()));
        }
    }

    @Override
    protected void initData() {
        currentFarenId = app.getUserInfo().farenId;
        // The handover candidates are the company's other active agents.
        if (agentInfo != null) {
            // Only page 0 with up to 100 agents is asked for, so the candidates come from that
            // page alone.
            HttpClient.post().url("agent/list/")
                    .addParam("farenId", currentFarenId)
                    .addParam("pageNo", "0")
                    .addParam("pageSize", "100")
                    .build().execute(new AgentListCallback(this, AgentInfoBean.class));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_idcard:
                ActivityNavigator.scanIdCard(this, 0);
                break;
            case R.id.rl_agent_handover:
                if (handoverNames.isEmpty()) {
                    ToastUtils.show("暂无可交接的经纪人");
                } else {
                    // Passes a copy, so the picker cannot change the list that onPicked indexes
                    // into.
                    PickerDialogs.showPickerWithCallback(this, new ArrayList<>(handoverNames), this);
                }
                break;
            case R.id.bt_add_or_amend:
                checkAgent();
                break;
        }
    }

    /**
     * The handover picker gives back the chosen name.
     */
    @Override
    public void onPicked(String name) {
        // indexOf returns the first match, so when two agents share a name the first one is taken.
        RetListBean agent = handoverAgents.get(handoverNames.indexOf(name));
        newAgentId = agent.getEmployeesId();
        newAgentName = agent.getEmployeesName();
        newAgentIdNo = agent.getEmployeesIdno();
        newAgentPhone = agent.getEmployeesPhone();
        mTvHandover.setText(name);
    }

    private void checkAgent() {
        employeeName = mEtAgentName.getText().toString().trim();
        employeeIdcard = mEtAgentIdNo.getText().toString().trim();
        employeeMobile = mEtAgentMobile.getText().toString().trim();
        if (TextUtils.isEmpty(employeeName)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(employeeIdcard)) {
            ToastUtils.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(employeeMobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        companyStatus = mCbAgentQuit.isChecked() ? "0" : "1";
        // An active agent who leaves must hand his work over.
        if (mCbAgentQuit.isChecked() && newAgentId == null && "1".equals(agentInfo.getCompanyStatus())) {
            ToastUtils.show("请选择业务交接人");
            return;
        }
        // In add mode employeesId is null and addParam drops it, so the check carries no id; in
        // amend mode it names the agent being edited.
        HttpClient.post().url("agent/check/")
                .addParam("farenId", currentFarenId)
                .addParam("employeesId", agentInfo == null ? null : agentInfo.getEmployeesId())
                .addParam("employeesName", employeeName)
                .addParam("employeesIdno", employeeIdcard)
                .addParam("employeesPhone", employeeMobile)
                .build().execute(new AddOrAmendSubmitCallback(this, BaseResponseInfo.class));
    }

    void addAgent() {
        showLoading();
        // Stops a second tap from sending the request again while this one runs.
        mBtAddOrAmend.setEnabled(false);
        HttpClient.post().url("agent/add/")
                .addParam("farenId", currentFarenId)
                .addParam("employeesName", employeeName)
                .addParam("employeesIdno", employeeIdcard)
                .addParam("employeesPhone", employeeMobile)
                .build().execute(new AddOrAmendFinishCallback(this, AgentInfoBean.class));
    }

    /**
     * Takes its values as arguments rather than reading the fields. Handover values that are still
     * null, because no agent was picked, are left out by addParam. Needs amend mode, since it
     * reads agentInfo's id.
     */
    void updateAgent(String name, String idcard, String mobile, String status, String farenId, String newIdNo, String newName, String newId, String newPhone) {
        showLoading();
        mBtAddOrAmend.setEnabled(false);
        HttpClient.post().url("agent/update/")
                .addParam("employeesId", agentInfo.getEmployeesId())
                .addParam("employeesName", name)
                .addParam("employeesIdno", idcard)
                .addParam("employeesPhone", mobile)
                .addParam("companyStatus", status)
                .addParam("farenId", farenId)
                .addParam("newEmployeesIdno", newIdNo)
                .addParam("newEmployeesName", newName)
                .addParam("newEmployeesId", newId)
                .addParam("newEmployeesPhone", newPhone)
                .build().execute(new AgentUpdateCallback(this, AgentInfoBean.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and a recogResult extra; otherwise both fields keep their text.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("recogResult") != null) {
            // Shaped like "label:name,...label:id,", as on the registration screen.
            String recogResult = data.getStringExtra("recogResult");
            // The name lies between the first ':' and the first ','. The ID lies between the last
            // ':' and the last ','. For "n:Li,c:123," that gives "Li" (index 2 to 4) and "123"
            // (index 7 to 10). The string must hold both marks in that order.
            mEtAgentName.setText(recogResult.substring(recogResult.indexOf(":") + 1, recogResult.indexOf(",")));
            mEtAgentIdNo.setText(recogResult.substring(recogResult.lastIndexOf(":") + 1, recogResult.lastIndexOf(",")));
        }
    }
}
