/*
 * Shows POI search results as list rows, each with title, distance, address snippet and type
 * description. A null text or a distance of -1 is shown as empty text. Taps on a row's ll_root
 * reach onItemChildClick, which passes the tapped PoiItem to the listener set through
 * setOnMapButtonListener.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;

import java.text.DecimalFormat;
import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>  implements BaseQuickAdapter.OnItemChildClickListener {
	public MapSearchAdapter(Context mContext, List<PoiItem> list) {
		super(R.layout.activity_map_serach_items, list);
		this.mContext=mContext;
	}
	@Override
	protected void convert(BaseViewHolder helper, PoiItem item) {

		// A distance of -1 is shown as empty text; any other value goes through Conversion.
		helper.setText(R.id.tv_title,item.getTitle()==null?"":item.getTitle())
				.setText(R.id.tv_distance,item.getDistance()==-1?"":Conversion(item.getDistance()))
				.setText(R.id.tv_address,item.getSnippet()==null?"":item.getSnippet())
				.setText(R.id.tv_content,item.getTypeDes()!=null?item.getTypeDes():"");
		helper.addOnClickListener(R.id.ll_root);
				// The adapter registers itself as its own child-click listener; repeating this on
				// every bind just sets the same listener again.
				setOnItemChildClickListener(MapSearchAdapter.this);
	}


	/**
	 * Only values above 1000 switch to kilometres, with one decimal: 1534 becomes 1.534 and prints
	 * as "1.5公里". A value of exactly 1000 stays "1000米".
	 */
	public static String Conversion(int mDistance) {
		String distance = null;
		if (mDistance > 1000) {

			DecimalFormat df = new DecimalFormat("0.0");
			distance = df.format((float) mDistance / 1000) + "公里";
		} else {
			distance = mDistance + "米";
		}
		return distance;
	}
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		  if (view.getId()==R.id.ll_root){
		  	// The item is read from the adapter at the clicked position rather than captured at
		  	// bind time, so it matches the row's current data.
		  	PoiItem item=(PoiItem)adapter.getItem(position);
		  	onMapButtonListener.onMapButtonListener(item);
		 }
	}
	OnMapButtonListener onMapButtonListener;
	public void setOnMapButtonListener(OnMapButtonListener onMapButtonListener) {
		this.onMapButtonListener = onMapButtonListener;
	}
	public interface OnMapButtonListener{
		void onMapButtonListener(PoiItem item);
	}
}
