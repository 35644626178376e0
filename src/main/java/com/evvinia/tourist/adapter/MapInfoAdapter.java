/*
 * Supplies the content of the AMap info window shown for a marker. getInfoWindow returns null, so
 * the map keeps its default frame and asks getInfoContents for the inner view. That view is
 * inflated from dialog_windows_info, shows the marker title, and wires its buttons. The walk,
 * drive and bus buttons each pass the marker to the listener registered through the matching
 * setter, and the close icon hides the window. Those listeners must be set before a button is
 * tapped.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.evvinia.tourist.R;

public class MapInfoAdapter implements AMap.InfoWindowAdapter , View.OnClickListener{
	public Context  context;
	public MapInfoAdapter(Context context) {
		this.context=context;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null here lets AMap draw its default window frame and place the view from
		// getInfoContents inside it.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// A new view is inflated with no parent on every call, so no view or listener is shared
		// between markers.
		View view =LayoutInflater.from(context).inflate(R.layout.dialog_windows_info, null);
		setViewContent(marker,view);
		return view;
	}
	//对点击的Marker的窗口的内容赋值
	private void setViewContent(Marker marker, View view) {
		TextView tv_location_name =(TextView)view.findViewById(R.id.tv_location_name);
		ImageView iv_close =(ImageView)view.findViewById(R.id.iv_close);
		tv_location_name.setText(marker.getTitle());

		TextView tv_from =(TextView)view.findViewById(R.id.tv_from);
		TextView tv_go =(TextView)view.findViewById(R.id.tv_go);
		TextView tv_walk=(TextView)view.findViewById(R.id.tv_walk);
		TextView tv_driver=(TextView)view.findViewById(R.id.tv_driver);
		TextView tv_bus=(TextView)view.findViewById(R.id.tv_bus);

		tv_from.setOnClickListener(this);
		tv_go.setOnClickListener(this);
		tv_walk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The marker is captured from the enclosing call, so each button reports the
				// marker whose window it sits in.
				onMapWalkListener.onMapWalkListener(marker);
			}
		});
		tv_driver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onMapDriverListener.onMapDriverListener(marker);
			}
		});
		tv_bus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onMapBusListener.onMapBusListener(marker);
			}
		});

		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only hides this marker's window; the marker itself stays on the map.
				marker.hideInfoWindow();
			}
		});
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tv_from:

					break;
				case R.id.tv_go:

					break;
			}
	}



	/**
	 * Receives walk-route requests; it stays null until setOnMapWalkListener is called.
	 */
	private OnMapWalkListener onMapWalkListener;

	public void setOnMapWalkListener(OnMapWalkListener onMapWalkListener) {
		this.onMapWalkListener = onMapWalkListener;

	}

	public interface OnMapWalkListener {
		void onMapWalkListener( Marker view);
	}

	private OnMapDriverListener onMapDriverListener;

	public void setOnMapDriverListener(OnMapDriverListener onMapDriverListener) {
		this.onMapDriverListener = onMapDriverListener;

	}

	public interface OnMapDriverListener {
		void onMapDriverListener( Marker view);
	}

	private OnMapBusListener onMapBusListener;

	public void setOnMapBusListener(OnMapBusListener onMapBusListener) {
		this.onMapBusListener = onMapBusListener;

	}

	public interface OnMapBusListener {
		void onMapBusListener( Marker view);
	}

}
