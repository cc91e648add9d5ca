/*
 * Backs an expandable list of reports. Each group row is a month header showing its child count
 * and an arrow, and each child row is a report with a title, a date, a feedback button and a check
 * box. Group and child data come as two parallel lists, where child list i holds the reports for
 * group i, so the walks over groups index both lists. Check state lives on each ReportInfo through
 * getCheck and setCheck. The selection methods change it in place and call notifyDataSetChanged so
 * the rows rebind. Feedback taps go to the OnItemClick listener, which must be set before any
 * feedback button is tapped.
 */
package com.zenmeno.tpms.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.ReportInfo;
import com.zenmeno.tpms.util.DateUtil;
import com.evtavo.baseres.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReportAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Holds the arrow view of the header last bound for each group position. getGroupView fills it
     * and setIndicator reads it.
     */
    private final SparseArray<ImageView> mIndicators;
    private final int categoryPosition = 0;
    private final boolean isClick = false;
    private final int currentItem = -1;
    /**
     * Shared holder that each getChildView call reassigns before use, so it carries no row state
     * between calls.
     */
    private ViewHolder holder;
    private CategoryHolder categoryHolder;
    /**
     * Stored by reference, not copied, so check flags set here and clearAllList act on the very
     * lists the caller passed in.
     */
    List<ReportInfo> mGroupList;
    /**
     * Must have an entry for every group index below mGroupList.size(), because the counting and
     * selection loops read mChildList.get(i) for each group.
     */
    private List<List<ReportInfo>> mChildList;
    private final Handler refreshHandler;
    private String mReportName;
    public OnItemClick onItemClick = null;
    private boolean isVisibility = false;

    public MyReportAdapter(Context context, List<ReportInfo> groupList, List<List<ReportInfo>> childList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mGroupList = groupList;
        mChildList = childList;
        mIndicators = new SparseArray<ImageView>();


        // Built without a looper argument, so its messages run on the looper of the thread that
        // created the adapter.
        refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MyReportAdapter.this.notifyDataSetChanged();
                super.handleMessage(msg);
            }
        };

    }

    /**
     * The collapse and expand run at once and re-lay out the group. The queued message makes
     * notifyDataSetChanged run afterwards on the handler's looper.
     */
    public void refresh(ExpandableListView expandableListView, int position) {
        refreshHandler.sendMessage(new Message());
        expandableListView.collapseGroup(position);
        expandableListView.expandGroup(position);
    }

    /**
     * Replaces both references and redraws. The new lists must stay parallel in the way described
     * on mChildList.
     */
    public void updateList(List<ReportInfo> groupList, List<List<ReportInfo>> childList) {
        this.mGroupList = groupList;
        this.mChildList = childList;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if there is no child list entry for this group.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: a group's id is its index, and a child's id is its index within
        // its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            categoryHolder = new CategoryHolder();
            convertView = mInflater.inflate(R.layout.new_report_first_item, null);
            categoryHolder.rl = convertView.findViewById(R.id.rl);
            categoryHolder.tv_date = convertView.findViewById(R.id.tv_date);
            categoryHolder.tv_count = convertView.findViewById(R.id.tv_count);
            categoryHolder.view_line = convertView.findViewById(R.id.view_line);
            categoryHolder.view_space = convertView.findViewById(R.id.view_space);
            categoryHolder.iv = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(categoryHolder);
        } else {
            categoryHolder = (CategoryHolder) convertView.getTag();
        }
        // An expanded header gets the top-only background and a divider line, while a collapsed
        // one gets the full item background and a trailing space.
        if (isExpanded) {
            categoryHolder.rl.setBackground(ContextCompat.getDrawable(mContext, com.venu.tpms.R.drawable.common_bg_top));
            categoryHolder.view_line.setVisibility(View.VISIBLE);
            categoryHolder.view_space.setVisibility(View.GONE);
        } else {
            categoryHolder.rl.setBackground(ContextCompat.getDrawable(mContext, com.venu.tpms.R.drawable.common_item_bg));
            categoryHolder.view_line.setVisibility(View.GONE);
            categoryHolder.view_space.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.INSTANCE.isCN()) {
            // Uses the first seven characters of the time string as the month label. A string
            // shorter than seven characters throws.
            categoryHolder.tv_date.setText(mGroupList.get(groupPosition).getStrTime().substring(0, 7));
        } else {
            categoryHolder.tv_date.setText(DateUtil.INSTANCE.strToUsMonth(mGroupList.get(groupPosition).getStrTime()));
        }
        // Shows the child count in brackets, so a group with 3 reports reads (3).
        categoryHolder.tv_count.setText("(" + getChildrenCount(groupPosition) + ")");

        // Records this header's arrow under its position so that setIndicator can reach it.
        mIndicators.put(groupPosition, categoryHolder.iv);
        setIndicator(groupPosition, isExpanded);
        return convertView;
    }

    /**
     * Shows the up arrow when switchFlag is true and the down arrow otherwise. The position must
     * already have been bound by getGroupView, or the lookup yields null and the call throws.
     */
    public void setIndicator(int position, boolean switchFlag) {
        ImageView indicator = mIndicators.get(position);
        if (switchFlag) {
            indicator.setImageResource(com.venu.tpms.R.mipmap.arrow_up_black);
        } else {
            indicator.setImageResource(com.venu.tpms.R.mipmap.arrow_down_black);
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.new_report_second_item, null);
            holder.ll = convertView.findViewById(R.id.ll);
            holder.fl = convertView.findViewById(R.id.fl);
            holder.rl_second_item = convertView.findViewById(R.id.rl_second_item);
            holder.rl_cb = convertView.findViewById(R.id.rl_cb);
            holder.tv_myreport_check = convertView.findViewById(R.id.tv_myreport_check);
            holder.iv_bg = convertView.findViewById(R.id.iv_bg);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.btn_feedback = convertView.findViewById(R.id.btn_feedback);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.view_space = convertView.findViewById(R.id.view_space);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReportInfo reportInfo = mChildList.get(groupPosition).get(childPosition);
        holder.tv_title.setText(reportInfo.getReportName());
        // The listener is replaced on every bind, so a recycled row reports its current report. It
        // passes only childPosition, which is the index within the group.
        holder.btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClicked(reportInfo, childPosition);
            }
        });
        if (reportInfo.getActivateResults() != null) {
            for (int i = 0; i < reportInfo.getActivateResults().size(); i++) {
                ActivateResult result = reportInfo.getActivateResults().get(i);
                result.isFail();
            }
        }
        // Chinese locale shows the raw time string, while other locales get it reformatted by
        // DateUtil.
        if (CommonUtils.INSTANCE.isCN()) {
            holder.tv_date.setText(reportInfo.getStrTime());
        } else {
            holder.tv_date.setText(DateUtil.INSTANCE.strToUsDate(reportInfo.getStrTime()));
        }

        // The check box mirrors the flag stored on the report instead of keeping its own state, so
        // recycled rows show the right value.
        holder.tv_myreport_check.setChecked(isSelectItem(groupPosition, childPosition));

        // Tapping the frame toggles this report's flag through setItemCheck, which also calls
        // notifyDataSetChanged.
        holder.fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemCheck(groupPosition, childPosition);
                Message message = new Message();
                message.what = 0;
                if (getTotalCount() == getSelectMaskCount()) {
                    message.arg1 = 1;
                } else {
                    message.arg1 = 0;
                }
            }
        });
        // There are three cases. A checked row gets the item background and a divider unless it is
        // last. An unchecked last row gets the bottom background and a trailing space. Any other
        // unchecked row gets the rectangle background and a divider.
        if (isSelectItem(groupPosition, childPosition)) {
            holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.venu.tpms.R.drawable.common_item_bg));
            if (isLastChild) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            holder.view_space.setVisibility(View.GONE);
        } else {
            if (isLastChild) {
                holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.venu.tpms.R.drawable.common_bg_bottom));
                holder.view_line.setVisibility(View.GONE);
                holder.view_space.setVisibility(View.VISIBLE);
            } else {
                holder.rl_second_item.setBackground(ContextCompat.getDrawable(mContext, com.venu.tpms.R.drawable.common_rect_bg));
                holder.view_line.setVisibility(View.VISIBLE);
                holder.view_space.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Sets the visibility flag and then rebinds every row.
     */
    public void setCheckBoxVisibility() {
        isVisibility = true;
        notifyDataSetChanged();
    }

    public void setCheckBoxGone() {
        isVisibility = false;
        notifyDataSetChanged();
    }

    public List<ReportInfo> getGroupList() {
        return mGroupList;
    }

    public List<List<ReportInfo>> getChildList() {
        return mChildList;
    }

    /**
     * Empties the current lists in place, which also empties the lists the caller passed in, then
     * swaps in new empty lists. It does not notify the view, so the display changes only on a
     * later notify.
     */
    public void clearAllList() {
        mGroupList.clear();
        mChildList.clear();
        mGroupList = null;
        mChildList = null;
        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
    }

    /**
     * Checks every report in every group. When mChildList is null or empty it does nothing, not
     * even notify.
     */
    public void selectAllItem() {
        if (mChildList != null) {
            if (mChildList.size() > 0) {
                for (int i = 0; i < mGroupList.size(); i++) {
                    for (int j = 0; j < mChildList.get(i).size(); j++) {
                        mChildList.get(i).get(j).setCheck(true);
                    }
                }
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collects the checked reports in group order, then child order. It returns an empty list when
     * mChildList is null or empty.
     */
    public List<ReportInfo> getSelectedItem() {
        List<ReportInfo> list = new ArrayList<>();
        if (mChildList != null) {
            if (mChildList.size() > 0) {
                for (int i = 0; i < mGroupList.size(); i++) {
                    for (int j = 0; j < mChildList.get(i).size(); j++) {
                        if (mChildList.get(i).get(j).getCheck()) {
                            list.add(mChildList.get(i).get(j));
                        }
                    }
                }

            }
        }
        return list;
    }

    /**
     * Checks only the first groupCount groups. A groupCount larger than the number of child lists
     * throws.
     */
    public void selectAllItem(int groupCount) {
        if (mChildList != null) {
            if (mChildList.size() > 0) {
                for (int i = 0; i < groupCount; i++) {
                    for (ReportInfo reportInfo : mChildList.get(i)) {
                        reportInfo.setCheck(true);
                    }
                }
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears every report's flag. It has the same null and empty guard as selectAllItem.
     */
    public void antiSelectItem() {
        if (mChildList != null) {
            if (mChildList.size() > 0) {
                for (int i = 0; i < mGroupList.size(); i++) {
                    for (int j = 0; j < mChildList.get(i).size(); j++) {
                        mChildList.get(i).get(j).setCheck(false);
                    }
                }
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false when mChildList is null or empty, and otherwise the stored flag. Indices out
     * of range throw.
     */
    private boolean isSelectItem(int groupId, int childId) {
        boolean offset = false;
        if (mChildList != null) {
            if (mChildList.size() > 0) {
                offset = mChildList.get(groupId).get(childId).getCheck();
            }
        }
        return offset;
    }

    /**
     * Negates the stored flag, saves it, and returns the value just stored, so true means the item
     * is now checked.
     */
    public boolean setItemCheck(int groupId, int childId) {
        boolean oldStatus = !mChildList.get(groupId).get(childId).getCheck();
        mChildList.get(groupId).get(childId).setCheck(oldStatus);
        this.notifyDataSetChanged();
        return oldStatus;
    }

    /**
     * Sets the flag to the given value whatever it was before, then rebinds.
     */
    public void setItemCheck(int groupId, int childId, boolean flag) {
        mChildList.get(groupId).get(childId).setCheck(flag);
        this.notifyDataSetChanged();
    }

    /**
     * Counts the children across the first mGroupList.size() child lists. Groups of sizes 2 and 3
     * give 5.
     */
    public int getTotalCount() {
        int count = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Walks the same lists as getTotalCount but counts only checked reports. When every report is
     * checked, the two totals are equal.
     */
    public int getSelectMaskCount() {
        int count = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                if (mChildList.get(i).get(j).getCheck()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Emits one character per report in group order, then child order: 1 when checked and 0
     * otherwise. Groups [checked, unchecked] and [checked] yield 101. It walks mChildList.size()
     * groups rather than mGroupList.size().
     */
    public String getMaskString() {
        StringBuilder s = new StringBuilder();
        String checkMaskBytes = "";
        for (int i = 0; i < mChildList.size(); i++) {
            for (int j = 0; j < mChildList.get(i).size(); j++) {
                checkMaskBytes = isSelectItem(i, j) ? "1" : "0";
                s.append(checkMaskBytes);
            }
        }
        return s.toString();
    }

    /**
     * Caches the child row's views, found once at inflation, so that rebinding a recycled row
     * skips the findViewById lookups.
     */
    class ViewHolder {
        TextView tv_date;
        TextView tv_title;
        RelativeLayout rl_second_item;
        LinearLayout ll;
        RelativeLayout rl_cb;
        CheckBox tv_myreport_check;
        ImageView iv_bg;
        TextView btn_feedback;
        FrameLayout fl;

        View view_line;
        View view_space;
    }

    /**
     * Caches the header row's views in the same way for recycled group rows.
     */
    class CategoryHolder {
        ImageView iv;
        TextView tv_date;
        TextView tv_count;
        RelativeLayout rl;
        View view_line;
        View view_space;
    }

    /**
     * Callback for the feedback button. childPosition is the index within the report's group, not
     * a position across the whole list.
     */
    public interface OnItemClick {
        void onItemClicked(ReportInfo reportInfo, int childPosition);
    }

}
