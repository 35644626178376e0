/*
 * Lists trip rows of three kinds, chosen by each row's line type: 0 uses the plain layout, while 1
 * and 2 share the self-tour layout. The multi-type delegate maps a RowsBean to its type, and a
 * layout is registered per type. convert then switches on the holder's view type to one of two
 * fill methods. Both fill methods load the first image of the row's line as the cover and set a
 * title; the self-tour one also sets status text and its colour.
 */
package com.evvinia.tourist.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.StrokeListBean;
import com.evvinia.tourist.common.Constant;

public class StrokeIngListAdapter extends BaseQuickAdapter<StrokeListBean.RowsBean,BaseViewHolder> {
    /**
     * These values must match what RowsBean.getLineType returns, since that value is used directly
     * as the view type.
     */
    public static final int TYPE_STROKE = 0;
    public static final int TYPE_SELFTOUR_MIND = 1;
    public static final int TYPE_SELFTOUR_ATTEND = 2;
    public StrokeIngListAdapter(){
        super(R.layout.item_stroke_collects_list);

        setMultiTypeDelegate(new MultiTypeDelegate<StrokeListBean.RowsBean>() {
            @Override
            protected int getItemType(StrokeListBean.RowsBean rowsBean) {
                // convert has cases only for 0, 1 and 2, so a row with any other line type is not
                // filled.
                return rowsBean.getLineType();
            }
        });

        getMultiTypeDelegate().
                registerItemType(TYPE_STROKE,R.layout.item_stroke_collects_list).
                registerItemType(TYPE_SELFTOUR_MIND,R.layout.item_stroke_collects_list_selftour).
                registerItemType(TYPE_SELFTOUR_ATTEND,R.layout.item_stroke_collects_list_selftour);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrokeListBean.RowsBean item) {

        switch (helper.getItemViewType()){
            case TYPE_STROKE:
                strokeCovert(helper,item);
                break;
            // Falls through, so both self-tour types are filled by selftourCovert.
            case TYPE_SELFTOUR_MIND:

            case TYPE_SELFTOUR_ATTEND:
                selftourCovert(helper,item);
                break;
        }
    }

    private void strokeCovert(BaseViewHolder helper, StrokeListBean.RowsBean item){
        ImageView cover=helper.getView(R.id.item_storkCollectsList_iv_cover);
        // The image load and the title line after it both check for a null line.
        if (item.getLine()!=null&&item.getLine().getImgs()!=null&&item.getLine().getImgs().length>0) {
            Glide.with(mContext).load(item.getLine().getImgs()[0]).into(cover);
        }
        // The title is the line's name, or empty text when the line is null.
        helper.setText(R.id.item_storkCollectsList_tv_title,item.getLine()!=null?item.getLine().getLineName():"");
    }

    private void selftourCovert(BaseViewHolder helper, StrokeListBean.RowsBean item){
        ImageView cover=helper.getView(R.id.item_storkCollectsListSelfTour_iv_cover);
        if (item.getLine()!=null&&item.getLine().getImgs()!=null&&item.getLine().getImgs().length>0) {
            Glide.with(mContext).load(item.getLine().getImgs()[0]).into(cover);
        }
        // The self-tour title uses the line's introduce text rather than its name.
        helper.setText(R.id.item_storkCollectsListSelfTour_tv_title,item.getLine()!=null?item.getLine().getIntroduce():"");
        // The numeric status is turned into display text by Constant.selfTourStatusCode2Str.
        helper.setText(R.id.item_storkCollectsListSelfTour_tv_status, Constant.selfTourStatusCode2Str(item.getLineStatus()));
        // Status 7 gets the grey colour and every other status gets color_F13D20; both branches
        // set a colour, so a recycled row never keeps the previous row's colour.
        if (item.getLineStatus()== 7){
            helper.setTextColor(R.id.item_storkCollectsListSelfTour_tv_status, ContextCompat.getColor(mContext,R.color.tv_font_grey_99));
        }else {
            helper.setTextColor(R.id.item_storkCollectsListSelfTour_tv_status, ContextCompat.getColor(mContext,R.color.color_F13D20));
        }
    }
}
