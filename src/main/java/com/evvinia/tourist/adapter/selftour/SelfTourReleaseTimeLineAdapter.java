/*
 * Binds each day of an itinerary being edited: a "第N天" title from the row position, a nested list
 * of that day's points run by SelfTourReleaseTimeLinePointAdapter, a delete-day icon and an
 * add-point button. The nested adapter's text and child-click events become OnListener calls that
 * carry the day position and the point position, so the host screen itself picks media or removes
 * days. Points are added to and removed from the day's point list here. The add-point button is
 * kept in step with the point count, so it shows only while a day has fewer than three points.
 */
package com.evvinia.tourist.adapter.selftour;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.untils.NumberUtils;

public class SelfTourReleaseTimeLineAdapter extends BaseQuickAdapter<SelfTourReleaseTimeLineDayBean, BaseViewHolder> {

    public SelfTourReleaseTimeLineAdapter() {
        super(R.layout.item_selftour_release_timeline);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTourReleaseTimeLineDayBean item) {
        // The day number is the layout position plus one, so row 0 shows numberToChinese(1).
        helper.setText(R.id.item_selfTourReleaseTimeLine_tv_day, String.format("第%s天", NumberUtils.numberToChinese(helper.getLayoutPosition() + 1)));
        RecyclerView rvLinePoint = helper.getView(R.id.item_selfTourReleaseTimeLine_rv_linePoint);
        rvLinePoint.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) rvLinePoint.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new point adapter is made on every bind, so its listeners capture this bind's helper
        // and item.
        final SelfTourReleaseTimeLinePointAdapter adapter = new SelfTourReleaseTimeLinePointAdapter();
        adapter.setOnlistener(new SelfTourReleaseTimeLinePointAdapter.Onlistener() {
            @Override
            public void onAfterTextChanged() {
                if (mListener != null) mListener.onAfterTextChanged();
            }
        });
        rvLinePoint.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_selftourReleaseTimeLinePoint_btn_upPhoto:
                        if (mListener != null) {
                            // Focusing the tapped button first pulls focus off any point text
                            // field before the host opens its picker.
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                            view.requestFocus();
                            // The day index comes from the outer row, and the point index from the
                            // position in the inner list.
                            mListener.onAddPointPhotoListener(helper.getLayoutPosition(), position, view);
                        }
                        break;
                    case R.id.item_selftourReleaseTimeLinePoint_btn_upVideo:
                        if (mListener != null) {
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                            view.requestFocus();
                            mListener.onAddPointVideoListener(helper.getLayoutPosition(), position, view);
                        }
                        break;
                    case R.id.item_selftourReleaseTimeLinePoint_tv_title:
                        if (mListener != null) {
                            // Deletion happens only when there is more than one point, so a day
                            // always keeps at least one. The title is clickable only then anyway,
                            // because the point adapter registers it only when its list has more
                            // than one entry.
                            if (adapter.getItemCount() > 1) {
                                item.getPointList().remove(position);
                                adapter.notifyDataSetChanged();
                                mListener.onAfterTextChanged();
                            }
                        }
                        // With fewer than three points left, the add-point button comes back. This
                        // step runs even when no listener is set.
                        if (adapter.getItemCount() < 3)
                            helper.setGone(R.id.item_selfTourReleaseTimeLine_tv_addPoint, true);
                        break;
                }
            }
        });
        adapter.setNewData(item.getPointList());
        // The delete-day icon is hidden while the outer list holds exactly one day, so the last
        // day cannot be removed from here.
        helper.setGone(R.id.item_selfTourReleaseTimeLine_iv_delete, !(getItemCount() == 1));
        helper.setOnClickListener(R.id.item_selfTourReleaseTimeLine_iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDeleteDay(helper.getLayoutPosition());
                }
            }
        });
        // setGone shows the view when the flag is true: with 2 points the button is visible, and
        // with 3 it is gone.
        helper.setGone(R.id.item_selfTourReleaseTimeLine_tv_addPoint, adapter.getItemCount() < 3);
        helper.setOnClickListener(R.id.item_selfTourReleaseTimeLine_tv_addPoint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.addData(new SelfTourReleaseTimeLinePointBean());
                if (adapter.getItemCount() >= 3)
                    helper.setGone(R.id.item_selfTourReleaseTimeLine_tv_addPoint, false);
                // Rebinding point 0 lets it pick up the red delete icon and the title click, which
                // the point adapter adds only once there is more than one point.
                adapter.notifyItemChanged(0);
                if (mListener != null) {
                    // This is posted so the new point row has been laid out before its position is
                    // read.
                    rvLinePoint.post(new Runnable() {
                        @Override
                        public void run() {
                            // The offset is the last point's top inside the nested list plus this
                            // day row's top in the outer list. For example, 420 + 1300 = 1720 px,
                            // which gives the host a position to scroll to.
                            int scrollY = rvLinePoint.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1).getTop() + helper.itemView.getTop();
                            mListener.onScrollToPoint(scrollY);
                        }
                    });
                    mListener.onAfterTextChanged();
                }
            }
        });
    }

    /**
     * Receives every callback. Each use is null-checked, so without a listener only the local list
     * changes take effect.
     */
    private OnListener mListener;

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks to the host. dayPosition and pointPosition are layout positions in the outer and
     * nested lists.
     */
    public interface OnListener {
        void onAddPointVideoListener(int dayPosition, int pointPosition, View view);

        void onAddPointPhotoListener(int dayPosition, int pointPosition, View view);

        void onAfterTextChanged();

        void onDeleteDay(int dayPosition);

        void onScrollToPoint(int scrollY);
    }

}
