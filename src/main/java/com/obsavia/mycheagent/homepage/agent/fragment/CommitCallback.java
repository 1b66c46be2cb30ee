/*
 * Handles the response to the car form's commit request. Either outcome makes tvCommit clickable
 * again, and a success code opens the order detail and closes the host activity.
 */
package com.obsavia.mycheagent.homepage.agent.fragment;

import android.content.Intent;

import com.obsavia.mycheagent.framework.http.callback.JsonCallback;
import com.obsavia.mycheagent.main_order.activity.OderDetailActivity;
import com.obsavia.mycheagent.model.BaseResponseInfo;
import com.obsavia.mycheagent.old_utils_widget.WorkInfo;
import com.obsavia.mycheagent.util.AppLogger;

class CommitCallback extends JsonCallback<BaseResponseInfo> {
    final CarInformationFragment fragment;

    CommitCallback(CarInformationFragment fragment, Class cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Re-enabled on failure so the user can submit again.
        fragment.tvCommit.setClickable(true);
    }

    @Override
    public void onResponse(BaseResponseInfo data, int id) {
        super.onResponse(data, id);
        fragment.tvCommit.setClickable(true);
        AppLogger.log("TAG", "response:" + data.msg);
        // Only code 0 moves on. Any other code leaves the form open with the commit view
        // clickable.
        if (data.code == 0) {
            // WorkInfo.appNo is read into the extra here, before WorkInfo.reset() runs, so the
            // detail screen gets the number about to be cleared. The intent type carries this
            // fragment's simple class name.
            fragment.startActivity(new Intent(fragment.getActivity(),
                    OderDetailActivity.class)
                    .putExtra("appNo", WorkInfo.appNo)
                    .setType(CarInformationFragment.class.getSimpleName()));
            WorkInfo.reset();
            fragment.getActivity().finish();
        }
    }
}
