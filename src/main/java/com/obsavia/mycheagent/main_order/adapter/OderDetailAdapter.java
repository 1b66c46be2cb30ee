/*
 * Binds one status row of an order's timeline list. For each row, convert first rebinds the
 * adapter's view fields to that row's layout. updateStatusViews then hides the optional views and
 * shows only those that the row's appStatus code needs, and convert's own switch fills in that
 * code's texts and contact photo. The contact number, office name and borrower name are
 * adapter-wide state that the setters store and every later bind reads. Phone views get new click
 * listeners on each bind, and dialPhone hands a number to a confirm dialog.
 */
package com.obsavia.mycheagent.main_order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.framework.adapter.SingleTypeAdapter;
import com.obsavia.mycheagent.framework.adapter.ViewHolder;
import com.obsavia.mycheagent.model.OrderDetailInfo;
import com.obsavia.mycheagent.util.AppLogger;
import com.obsavia.mycheagent.util.BitmapCodec;
import com.obsavia.mycheagent.util.DialogHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;

/**
 * One adapter instance shares its view fields across all rows, so at any moment the fields only
 * point at the views of the row being bound.
 */
public class OderDetailAdapter extends SingleTypeAdapter<OrderDetailInfo.DataBean.ResponseBean.ListBean> implements View.OnClickListener {

    /**
     * Each bound field is filled by OderDetailAdapter_ViewBinding from the row's layout; they are
     * neither final nor private so that binding class can assign them directly.
     */
    @BindView(R.id.commpany_order_detail_indicator_point)
    ImageView mCommpanyOrderDetailIndicatorPoint;
    @BindView(R.id.commpany_order_detail_item_left)
    LinearLayout mCommpanyOrderDetailItemLeft;
    @BindView(R.id.commpany_order_detail_head_title_txt)
    TextView mCommpanyOrderDetailHeadTitleTxt;
    @BindView(R.id.commpany_order_detail_result_txt)
    TextView mCommpanyOrderDetailResultTxt;
    @BindView(R.id.tv_orDetail_borName)
    TextView mTvOrDetailBorName;
    @BindView(R.id.tv_orDetail_borMoney)
    TextView mTvOrDetailBorMoney;
    @BindView(R.id.tv_orDetail_monthRate)
    TextView mTvOrDetailMonthRate;
    @BindView(R.id.tv_orDetail_borDeadline)
    TextView mTvOrDetailBorDeadline;
    @BindView(R.id.ll_order_detail_borinfo)
    LinearLayout mLlOrderDetailBorinfo;
    @BindView(R.id.tv_order_detail_con)
    TextView mTvOrderDetailCon;
    @BindView(R.id.ll_orDetail_BorContions)
    LinearLayout mLlOrDetailBorContions;
    @BindView(R.id.item_content_textview)
    TextView mItemContentTextview;
    @BindView(R.id.commpany_order_detail_icon_img)
    RoundedImageView mCommpanyOrderDetailIconImg;
    @BindView(R.id.commpany_order_detail_tel_name_txt)
    TextView mCommpanyOrderDetailTelNameTxt;
    @BindView(R.id.commpany_order_detail_tel_number_txt)
    TextView mCommpanyOrderDetailTelNumberTxt;
    @BindView(R.id.commpany_order_detail_tel_rl)
    RelativeLayout mCommpanyOrderDetailTelRl;
    @BindView(R.id.commpany_order_detail_hand_date)
    TextView mCommpanyOrderDetailHandDate;
    @BindView(R.id.commpany_order_detail_hand_date_tv)
    TextView mCommpanyOrderDetailHandDateTv;
    @BindView(R.id.commpany_order_detail_item_right)
    LinearLayout mCommpanyOrderDetailItemRight;
    @BindView(R.id.tv_personName)
    TextView mTvPersonName;
    @BindView(R.id.tv_personPhone)
    TextView mTvPersonPhone;
    @BindView(R.id.tv_loanterm)
    TextView mTvLoanterm;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.view_line_top)
    View mViewLineTop;
    /**
     * Number shown in the contact bar of every row, set through setContactInfo; until then the
     * bar's text is empty.
     */
    String phoneNumber;
    /**
     * Office name placed inside the address hint; if it is never set, string concatenation puts
     * the word null into that hint.
     */
    private String officeName;

    /**
     * Borrower name used by the D2 contract text and by the A2 and P8 loaned text; set it before
     * those rows bind or they show null in its place.
     */
    private String borrowerName;

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    /**
     * Both values are only read during a bind, so rows already on screen change only when they are
     * bound again.
     */
    public void setContactInfo(String phoneNumber, String officeName) {
        this.phoneNumber = phoneNumber;
        this.officeName = officeName;
    }

    public OderDetailAdapter(final Context context, final int resource) {
        super(context, resource);
    }

    /**
     * ButterKnife.bind must run first, because until then the fields still point at the views of
     * whichever row was bound last. updateStatusViews then settles visibility and colour, and the
     * switch below only sets texts and the photo.
     */
    @Override
    protected void convert(final ViewHolder holder, final OrderDetailInfo.DataBean.ResponseBean.ListBean bean) {
        ButterKnife.bind(this, holder.getConvertView());
        updateStatusViews(holder, bean); // bind layout view
        // appStatus must not be null, since switching on a null String throws
        // NullPointerException; codes not listed fall to default and get no status texts.
        switch (bean.appStatus) {
            case "T1":

                mCommpanyOrderDetailHeadTitleTxt.setText("初审中");
                mCommpanyOrderDetailResultTxt.setText("我们尽快为您反馈初审结果");
                AppLogger.log("orderDetail", "T1");

                break;
            case "T2":
                mCommpanyOrderDetailHeadTitleTxt.setText("初审通过");
                mCommpanyOrderDetailResultTxt.setText("您的初审已通过");
                mItemContentTextview.setText("最高可贷金额：" + bean.availLoanAmount + "万元");
                mTvLoanterm.setText("借款期限：" + bean.borrowMonthRange + "个月");
                AppLogger.log("orderDetail", "T2");
                break;
            case "S1":
                mCommpanyOrderDetailResultTxt.setText("我们将尽快为您安排评车，请注意接听电话！");
                mCommpanyOrderDetailHeadTitleTxt.setText("评车待分配");
                break;
            case "S2":
                mCommpanyOrderDetailResultTxt.setText("评车师已分配，请保持电话畅通。");
                mTvPersonName.setText("车评师：" + bean.commissionerName);
                mTvPersonPhone.setText("电话：" + bean.commissionerPhone);
                mCommpanyOrderDetailHeadTitleTxt.setText("评车中");
                // The icon is decoded only when present. If it is empty, the image view stays
                // empty, as updateStatusViews cleared it.
                if (!TextUtils.isEmpty(bean.commissionerIcon)) {
                    Bitmap bitmap = BitmapCodec.decodeBase64ToBitmap(bean.commissionerIcon);
                    mCommpanyOrderDetailIconImg.setImageBitmap(bitmap);
                }
                break;
            case "D1":
                mCommpanyOrderDetailHeadTitleTxt.setText("终审审批中");
                mCommpanyOrderDetailResultTxt.setText("您的资料已提交，我们将尽快为您反馈终审结果，请您耐心等待！");
                break;
            case "D2":
                mCommpanyOrderDetailHeadTitleTxt.setText("终审通过");
                mCommpanyOrderDetailResultTxt.setText("您的审核已通过,请您确认以下合同信息");
                mTvOrDetailBorName.setText("借款人：" + borrowerName);
                mTvOrDetailBorMoney.setText("借款金额(万):" + bean.borrowAmount);

                // The rate is held as a fraction and shown as a percent. Example: 0.0125 times 100
                // is 1.25, and formatPlainNumber drops any trailing zeros, so the row shows
                // 借款月利率：1.25%.
                BigDecimal borrowRate = new BigDecimal(bean.borrowRate);
                BigDecimal hundred = new BigDecimal("100");
                mTvOrDetailMonthRate.setText("借款月利率：" + formatPlainNumber(borrowRate.multiply(hundred) + "") + "%");

                mTvOrDetailBorDeadline.setText("借款期限(月):" + bean.borrowMonth);
                // Conditions arrive separated by semicolons and each becomes its own line, so a;b
                // shows as a and b on two lines; borrowConditions must not be null here, since
                // replace on null throws.
                mTvOrderDetailCon.setText(bean.borrowConditions.replace(";", "\n"));
                break;
            case "P1":
                mCommpanyOrderDetailHeadTitleTxt.setText("待公证");
                mCommpanyOrderDetailResultTxt.setText("我们将尽快为您安排面签公证，请注意接听电话！");
                break;
            case "P2":
                mCommpanyOrderDetailHeadTitleTxt.setText("公证");
                mCommpanyOrderDetailResultTxt.setText("请您尽快办理面签公证");
                mTvPersonName.setText("联系人：" + bean.commissionerName);
                mTvPersonPhone.setText("联系人电话：" + bean.commissionerPhone);
                // Same optional photo decoding as in S2; with no icon the photo stays cleared.
                if (!TextUtils.isEmpty(bean.commissionerIcon)) {
                    Bitmap bitmap = BitmapCodec.decodeBase64ToBitmap(bean.commissionerIcon);
                    mCommpanyOrderDetailIconImg.setImageBitmap(bitmap);
                }
                break;
            case "P3":
                mCommpanyOrderDetailHeadTitleTxt.setText("待抵押");
                mCommpanyOrderDetailResultTxt.setText("");
                break;
            case "P4":
                mCommpanyOrderDetailHeadTitleTxt.setText("待抵押");
                mCommpanyOrderDetailResultTxt.setText("我们将尽快为您安排抵押登记");
                break;
            case "P5":
                mCommpanyOrderDetailHeadTitleTxt.setText("抵押，保险");
                mCommpanyOrderDetailResultTxt.setText("抵押登记办理中");
                mTvPersonName.setText("联系人：" + bean.commissionerName);
                mTvPersonPhone.setText("联系人电话：" + bean.commissionerPhone);
                if (!TextUtils.isEmpty(bean.commissionerIcon)) {
                    Bitmap bitmap = BitmapCodec.decodeBase64ToBitmap(bean.commissionerIcon);
                    mCommpanyOrderDetailIconImg.setImageBitmap(bitmap);
                }
                break;
            case "P6":
                mCommpanyOrderDetailHeadTitleTxt.setText("放款中");
                mCommpanyOrderDetailResultTxt.setText("抵押登记及保险业务已办理，请等待放款");
                mTvOrderDetailCon.setText(bean.borrowConditions.replace(";", "\n"));
                mLlOrDetailBorContions.setVisibility(View.GONE);
                break;
            // A2 and P8 share the loaned texts, which read the adapter-wide borrowerName.
            case "A2":
            case "P8":
                mCommpanyOrderDetailHeadTitleTxt.setText("已放款");
                mCommpanyOrderDetailResultTxt.setText(borrowerName + "的借款申请已放款");
                mLlOrDetailBorContions.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Listeners are replaced on every bind, so a recycled view's phone text always acts on the
        // bean it now shows rather than on an earlier row's.
        mTvPersonPhone.setOnClickListener(new CallPhoneClickListener(this, bean));
        // This listener gets no bean, as the contact bar number is the same adapter-wide
        // phoneNumber for every row.
        mCommpanyOrderDetailTelNumberTxt.setOnClickListener(new DefaultCallClickListener(this));
    }

    /**
     * 根据借款者状态更新界面UI
     *
     * @param holder
     * @param bean
     */
    public void updateStatusViews(ViewHolder holder, OrderDetailInfo.DataBean.ResponseBean.ListBean bean) {
        // Everything optional starts hidden, so each row shows only what its own status turns back
        // on below, whatever the recycled view showed before.
        hideOptionalViews();
        mCommpanyOrderDetailTelNumberTxt.setText(phoneNumber);
        mTvAddress.setText("请携带本人身份证原件（共借人为夫妻还需配偶身份证原件）居住证明，收入证明，工作证明，暂住证（外地户口）前往" + officeName + "办理下一步分期流程");
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable drawable = context.getResources().getDrawable(R.drawable.pass);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The pass icon is removed first, so only T2 and D2 rows, which add it back below, show
        // it.
        mCommpanyOrderDetailResultTxt.setCompoundDrawables(null, null, null, null);
        // The commissioner photo is cleared too, so a row without one does not show a recycled
        // row's photo.
        mCommpanyOrderDetailIconImg.setImageDrawable(null);
        mCommpanyOrderDetailHandDateTv.setText(bean.handleDate);

        // The first row gets the large point and no connecting line above it; every other row gets
        // the default point and a visible line.
        if (holder.getPosition() == 0) {  // set first item points
            mCommpanyOrderDetailIndicatorPoint.setImageResource(R.drawable.person_fragment_detail_piont_big);
            mViewLineTop.setVisibility(View.INVISIBLE);
        } else {
            mViewLineTop.setVisibility(View.VISIBLE);
            mCommpanyOrderDetailIndicatorPoint.setImageResource(R.drawable.order_detail_point_defult);
        }
        // Only visibility, text colour and the pass icon are decided here, while texts come from
        // convert. T2 and D2 use green with the pass icon and the other listed codes use orange.
        // Unknown codes show only the views that hideOptionalViews leaves alone.
        switch (bean.appStatus) {
            case "T1":
            case "D1":
                mCommpanyOrderDetailTelRl.setVisibility(View.VISIBLE);
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_org));
                break;
            case "T2":
                mCommpanyOrderDetailTelRl.setVisibility(View.VISIBLE);
                mTvAddress.setVisibility(View.VISIBLE);
                mTvLoanterm.setVisibility(View.VISIBLE);
                mItemContentTextview.setVisibility(View.VISIBLE);
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_green));
                mCommpanyOrderDetailResultTxt.setCompoundDrawables(drawable, null, null, null);
                break;
            case "D2":
                mLlOrderDetailBorinfo.setVisibility(View.VISIBLE);
                mLlOrDetailBorContions.setVisibility(View.VISIBLE);
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_green));
                mCommpanyOrderDetailResultTxt.setCompoundDrawables(drawable, null, null, null);
                break;
            case "S1":
            case "P1":
            case "P3":
            case "P4":
            case "P8":
            // A2, the loaned stage, shows the same texts as P8 in convert.
            case "A2":
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_org));
                break;
            case "S2":
            case "P2":
            case "P5":
                // These three codes have a named contact, so the photo, name and phone views are
                // shown; convert sets the photo itself only when the bean carries one.
                mCommpanyOrderDetailIconImg.setVisibility(View.VISIBLE);
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_org));
                mTvPersonName.setVisibility(View.VISIBLE);
                mTvPersonPhone.setVisibility(View.VISIBLE);
                break;
            case "P6":
                mCommpanyOrderDetailResultTxt.setTextColor(context.getResources().getColor(R.color.order_detail_org));
                break;
            default:
                break;
        }


    }

    /**
     * Hides the views that only some statuses use, leaving the title, result text, date, indicator
     * and line views as they are.
     */
    private void hideOptionalViews() {
        mCommpanyOrderDetailTelRl.setVisibility(View.GONE);
        mCommpanyOrderDetailIconImg.setVisibility(View.GONE);
        mTvAddress.setVisibility(View.GONE);
        mLlOrDetailBorContions.setVisibility(View.GONE);
        mTvLoanterm.setVisibility(View.GONE);
        mItemContentTextview.setVisibility(View.GONE);
        mTvPersonName.setVisibility(View.GONE);
        mTvPersonPhone.setVisibility(View.GONE);
        mLlOrderDetailBorinfo.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Passes the number and the label 拨打 to DialogHelper.showConfirmDialog, with a
     * PhoneCallConfirmListener holding that same number.
     */
    final void dialPhone(String phoneNumber) {
        DialogHelper.showConfirmDialog(context, phoneNumber, "拨打", new PhoneCallConfirmListener(this, phoneNumber));
    }

    /**
     * Reduces a decimal string to its shortest plain form by going through a double. Example:
     * 1.2500 parses to 1.25 and stays 1.25 after stripping. 100.00 strips to 1E+2, which
     * toPlainString turns back into 100 rather than scientific notation. Non-numeric input throws
     * NumberFormatException and null throws NullPointerException from parseDouble.
     */
    public static String formatPlainNumber(String value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(value));
        return bigDecimal.stripTrailingZeros().toPlainString();
    }
}
