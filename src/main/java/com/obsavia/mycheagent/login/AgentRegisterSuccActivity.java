/*
 * Shows the registration-success screen, and its tv_do button gets
 * AgentRegisterSuccBackClickListener. Pressing back opens AgentHomeActivity and finishes this
 * screen instead of the default back behaviour.
 */
package com.obsavia.mycheagent.login;

import android.content.Intent;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.activity.BaseActivity;
import com.obsavia.mycheagent.homepage.agent.activity.AgentHomeActivity;

public class AgentRegisterSuccActivity extends BaseActivity {

    private TextView doView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_register_succ;
    }

    @Override
    public void initView() {
        setTitleBar("经销商员工注册", false);
        // Looked up directly here, not through a binding class.
        doView = (TextView) findViewById(R.id.tv_do);
        doView.setOnClickListener(new AgentRegisterSuccBackClickListener(this));
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AgentHomeActivity.class));
        finish();
    }

}
