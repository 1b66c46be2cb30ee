/*
 * Connects OderDetailAdapter's view fields to the views of one inflated row and later clears them.
 * The constructor looks up each field's view by id under the given source view and stores it
 * straight into the target's fields. unbind sets every one of those fields back to null and drops
 * the target. After unbind the same instance cannot be used again, and the target's fields stay
 * null until another binding is created.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsavia.mycheagent.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets a subclass of OderDetailAdapter reuse this binding for the fields it
 * inherits.
 */
public class OderDetailAdapter_ViewBinding<T extends OderDetailAdapter> implements Unbinder {
    /**
     * Held only between construction and unbind; null marks a binding that has already been
     * cleared.
     */
    protected T target;

    /**
     * source must be the row's root view or an ancestor of every listed id. Lookups run in field
     * order and stop at the first failure, leaving the fields before it assigned.
     */
    public OderDetailAdapter_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view has another type; the quoted field text names the field in that message.
        target.mCommpanyOrderDetailIndicatorPoint = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_indicator_point, "field 'mCommpanyOrderDetailIndicatorPoint'", ImageView.class);
        target.mCommpanyOrderDetailItemLeft = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_item_left, "field 'mCommpanyOrderDetailItemLeft'", LinearLayout.class);
        target.mCommpanyOrderDetailHeadTitleTxt = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_head_title_txt, "field 'mCommpanyOrderDetailHeadTitleTxt'", TextView.class);
        target.mCommpanyOrderDetailResultTxt = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_result_txt, "field 'mCommpanyOrderDetailResultTxt'", TextView.class);
        target.mTvOrDetailBorName = Utils.findRequiredViewAsType(source, R.id.tv_orDetail_borName, "field 'mTvOrDetailBorName'", TextView.class);
        target.mTvOrDetailBorMoney = Utils.findRequiredViewAsType(source, R.id.tv_orDetail_borMoney, "field 'mTvOrDetailBorMoney'", TextView.class);
        target.mTvOrDetailMonthRate = Utils.findRequiredViewAsType(source, R.id.tv_orDetail_monthRate, "field 'mTvOrDetailMonthRate'", TextView.class);
        target.mTvOrDetailBorDeadline = Utils.findRequiredViewAsType(source, R.id.tv_orDetail_borDeadline, "field 'mTvOrDetailBorDeadline'", TextView.class);
        target.mLlOrderDetailBorinfo = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_borinfo, "field 'mLlOrderDetailBorinfo'", LinearLayout.class);
        target.mTvOrderDetailCon = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_con, "field 'mTvOrderDetailCon'", TextView.class);
        target.mLlOrDetailBorContions = Utils.findRequiredViewAsType(source, R.id.ll_orDetail_BorContions, "field 'mLlOrDetailBorContions'", LinearLayout.class);
        target.mItemContentTextview = Utils.findRequiredViewAsType(source, R.id.item_content_textview, "field 'mItemContentTextview'", TextView.class);
        // The photo view must really be a RoundedImageView, because the field has that type and
        // convert sets bitmaps on it.
        target.mCommpanyOrderDetailIconImg = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_icon_img, "field 'mCommpanyOrderDetailIconImg'", RoundedImageView.class);
        target.mCommpanyOrderDetailTelNameTxt = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_tel_name_txt, "field 'mCommpanyOrderDetailTelNameTxt'", TextView.class);
        target.mCommpanyOrderDetailTelNumberTxt = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_tel_number_txt, "field 'mCommpanyOrderDetailTelNumberTxt'", TextView.class);
        target.mCommpanyOrderDetailTelRl = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_tel_rl, "field 'mCommpanyOrderDetailTelRl'", RelativeLayout.class);
        target.mCommpanyOrderDetailHandDate = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_hand_date, "field 'mCommpanyOrderDetailHandDate'", TextView.class);
        target.mCommpanyOrderDetailHandDateTv = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_hand_date_tv, "field 'mCommpanyOrderDetailHandDateTv'", TextView.class);
        target.mCommpanyOrderDetailItemRight = Utils.findRequiredViewAsType(source, R.id.commpany_order_detail_item_right, "field 'mCommpanyOrderDetailItemRight'", LinearLayout.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'mTvPersonName'", TextView.class);
        target.mTvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_personPhone, "field 'mTvPersonPhone'", TextView.class);
        target.mTvLoanterm = Utils.findRequiredViewAsType(source, R.id.tv_loanterm, "field 'mTvLoanterm'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // The top line is stored as a plain View, so findRequiredView is enough and no type check
        // is made.
        target.mViewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'mViewLineTop'");
    }

    /**
     * Releases the row's views from the adapter once it no longer needs them.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled on the adapter itself, so any convert or updateStatusViews work before
        // the next bind would meet null views.
        target.mCommpanyOrderDetailIndicatorPoint = null;
        target.mCommpanyOrderDetailItemLeft = null;
        target.mCommpanyOrderDetailHeadTitleTxt = null;
        target.mCommpanyOrderDetailResultTxt = null;
        target.mTvOrDetailBorName = null;
        target.mTvOrDetailBorMoney = null;
        target.mTvOrDetailMonthRate = null;
        target.mTvOrDetailBorDeadline = null;
        target.mLlOrderDetailBorinfo = null;
        target.mTvOrderDetailCon = null;
        target.mLlOrDetailBorContions = null;
        target.mItemContentTextview = null;
        target.mCommpanyOrderDetailIconImg = null;
        target.mCommpanyOrderDetailTelNameTxt = null;
        target.mCommpanyOrderDetailTelNumberTxt = null;
        target.mCommpanyOrderDetailTelRl = null;
        target.mCommpanyOrderDetailHandDate = null;
        target.mCommpanyOrderDetailHandDateTv = null;
        target.mCommpanyOrderDetailItemRight = null;
        target.mTvPersonName = null;
        target.mTvPersonPhone = null;
        target.mTvLoanterm = null;
        target.mTvAddress = null;
        target.mViewLineTop = null;

        // Dropping target is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
