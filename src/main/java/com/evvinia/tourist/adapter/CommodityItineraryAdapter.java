/*
 * Fills one row for each itinerary day: a day label, start and end places, vehicle, the three
 * meals through string formats, and the hotel. When the day has videos, a horizontal nested
 * ItineraryRouteAdapter lists them. Tapping a video passes its id to the listener set through
 * setListener. Days without videos hide the video list, its title and its icon.
 */
package com.evvinia.tourist.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CommodityDetailBean;

public class CommodityItineraryAdapter extends BaseQuickAdapter<CommodityDetailBean.TouristLineDayListBean, BaseViewHolder> {


    /**
     * Optional; video taps are ignored while it is null.
     */
    private OnClickVideoListener mListener;

    public CommodityItineraryAdapter() {
        super(R.layout.item_commodity_itinerary);
    }

    /**
     * The day label is "D" followed by the day number, so day 3 shows "D3". Meal texts come from
     * format strings that each take a single argument.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.TouristLineDayListBean item) {
        //Day number
        helper.setText(R.id.item_commodityItinerary_tv_index,String.format("D%d",item.getTouristLineDayInfo().getDay()));
        //departure city
        helper.setText(R.id.item_commodityItinerary_tv_outset,item.getTouristLineDayInfo().getStartPlace());
        //End city
        helper.setText(R.id.item_commodityItinerary_tv_end,item.getTouristLineDayInfo().getEndPlace());
        //Travel mode
        helper.setText(R.id.item_commodityItinerary_traffic_tv_info,item.getTouristLineDayInfo().getVehicle());
        //Breakfast
        helper.setText(R.id.item_commodityItinerary_food_tv_breakfast,String.format(mContext.getString(R.string.iitinerary_format_breakfast),item.getTouristLineDayInfo().getBreakfast()));
        //Lunch
        helper.setText(R.id.item_commodityItinerary_food_tv_lunch,String.format(mContext.getString(R.string.iitinerary_format_lunch),item.getTouristLineDayInfo().getLunch()));
        //Dinner
        helper.setText(R.id.item_commodityItinerary_food_tv_dinner,String.format(mContext.getString(R.string.iitinerary_format_dinner),item.getTouristLineDayInfo().getDinner()));
        //Lodging
        helper.setText(R.id.item_commodityItinerary_stay_tv_info,item.getTouristLineDayInfo().getHotel());

        //video information
        if (item.getTouristLineDayVedioList().size() > 0) {
            // A new adapter and layout manager are created on every bind, so a recycled row always
            // shows this day's videos.
            final ItineraryRouteAdapter videoAdapter = new ItineraryRouteAdapter();
            videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mListener != null) {
                        // The position indexes the nested adapter's own data, which is the day's
                        // video list.
                        mListener.onClickVideo(videoAdapter.getItem(position).getVedioId());
                    }
                }
            });
            RecyclerView rvVideo = helper.getView(R.id.item_commodityItinerary_video_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvVideo.setLayoutManager(layoutManager);

            rvVideo.setAdapter(videoAdapter);
            videoAdapter.setNewData(item.getTouristLineDayVedioList());
            // In these setGone calls the boolean means visible: true shows the view, and false
            // sets it to GONE.
            helper.setGone(R.id.item_commodityItinerary_video_rv,true);
            helper.setGone(R.id.item_commodityItinerary_video_tv_title,true);
            helper.setGone(R.id.item_commodityItinerary_video_iv_icon,true);
        }else {
            helper.setGone(R.id.item_commodityItinerary_video_rv,false);
            helper.setGone(R.id.item_commodityItinerary_video_tv_title,false);
            helper.setGone(R.id.item_commodityItinerary_video_iv_icon,false);

        }


    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public CommodityItineraryAdapter setListener(OnClickVideoListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnClickVideoListener {
        void onClickVideo(String videoId);
    }


}
