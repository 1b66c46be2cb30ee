/*
 * Lists a company's cars in rows grouped under brand headers, with an edit mode that shows a
 * checkbox and an edit icon on each row. Selection lives in each bean's isCheck flag:
 * CarCheckListener writes it, recounts into checkedCount and reports through OnCheckCountListener,
 * while clearChecked resets it and getSelectedIds reads it. Headers and dividers depend on the
 * neighbouring rows, so the list is expected to arrive ordered by brand.
 */
package com.obsavia.mycheagent.homepage.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsavia.mycheagent.R;
import com.obsavia.mycheagent.model.CarQueryInfo;

import java.util.List;

public class CarManageAdapter extends BaseAdapter {
    /**
     * Also used by CarEditListener to start the edit screen.
     */
    Context context;
    // 显示所有列表
    List<CarQueryInfo.DataBean.ResponseBean> cars;
    private boolean editMode;
    /**
     * Written only by CarCheckListener, which recounts it on each checkbox change.
     */
    int checkedCount;
    OnCheckCountListener checkListener;

    public CarManageAdapter(Context context, List<CarQueryInfo.DataBean.ResponseBean> cars) {
        this.cars = cars;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow a car when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final CarQueryInfo.DataBean.ResponseBean bean = cars.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commpany_mine_carmanage_childe_item, null);
            holder.detailText = (TextView) convertView.findViewById(R.id.commpany_mine_carmanage_car_detail);
            holder.nickNameText = (TextView) convertView.findViewById(R.id.commpany_mine_carmanage_car_nick_name);
            holder.dividerView = convertView.findViewById(R.id.commpany_mine_carmanage_child_divider);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.commpany_mine_carmanage_checkbox);
            holder.editImage = (ImageView) convertView.findViewById(R.id.commpany_mine_carmanage_edit_iv);
            holder.brandText = (TextView) convertView.findViewById(R.id.car_manamger_child_top);

            holder.checkBox.setOnCheckedChangeListener(new CarCheckListener(this, holder));
            holder.checkBox.setTag(bean);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Retagging before setChecked below matters: the check listener reads this tag, so a
            // stale tag would flip the previous car's flag.
            holder.checkBox.setTag(bean);
        }
        holder.detailText.setText(bean.styleName);
        holder.nickNameText.setText(bean.seriesName);
        holder.dividerView.setVisibility(View.VISIBLE);
        // Only edit mode restores the box from isCheck. Outside edit mode the box is hidden and
        // its checked state is left as it was.
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.editImage.setVisibility(View.VISIBLE);
            holder.editImage.setOnClickListener(new CarEditListener(this, bean));
            holder.checkBox.setChecked(bean.isCheck);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.editImage.setVisibility(View.INVISIBLE);
        }
        // A brand header shows on the first row and wherever brandId differs from the row above.
        // For brandIds A, A, B, headers show on rows 0 and 2. brandId must be non-null, since
        // equals is called on it.
        if (position == 0) {
            holder.brandText.setText(bean.brandName);
            holder.brandText.setVisibility(View.VISIBLE);
        } else if (bean.brandId.equals(cars.get(position - 1).brandId)) {
            holder.brandText.setVisibility(View.GONE);
        } else {
            holder.brandText.setText(bean.brandName);
            holder.brandText.setVisibility(View.VISIBLE);
        }
        // The divider is hidden on the last row and on the last row of each brand. With brandIds
        // A, A, B it shows only under row 0.
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else if (!bean.brandId.equals(cars.get(position + 1).brandId)) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else
            holder.dividerView.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Switches every row between view and edit layout by rebinding all rows. The checked flags are
     * kept.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
        // 可以隐藏多选框
        // 可以修改编辑图标的显示，隐藏
        // 可以显示一个线条
        notifyDataSetChanged();
    }

    /**
     * Unchecks every car and rebinds, so the visible boxes clear too.
     */
    public void clearChecked() {
        for (int i = 0; i < getCount(); i++) {
            if (cars.get(i).isCheck)
                cars.get(i).isCheck = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 返回选中的id字符串用,号隔开
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        boolean checked = false;
        for (int i = 0; i < getCount(); i++) {
            CarQueryInfo.DataBean.ResponseBean item = cars.get(i);
            if (item.isCheck) {
                checked = true;
                sb.append(item.id).append(",");
            }
        }
        // Each selected id is followed by a comma and the last comma is cut off, so ids 3 and 7
        // give "3,7". With nothing selected the result is "", which also keeps substring from
        // running on an empty builder with an end of -1.
        return checked ? sb.toString().substring(0, sb.length() - 1) : "";
    }

    /**
     * 设置选中车的数量监听
     */
    public void setCheckListener(OnCheckCountListener listener) {
        this.checkListener = listener;
    }

    /**
     * 选中车的数量监听
     */
    public interface OnCheckCountListener {
        void onCheckedCountChanged(int count);
    }

    /**
     * Holds the child views of one row and is stored as the row view's tag, so recycled rows skip
     * the findViewById lookups.
     */
    class ViewHolder {
        TextView detailText, nickNameText, brandText;
        CheckBox checkBox;
        View dividerView;
        ImageView editImage;
    }
}
