/*
 * A ListView adapter over a list of TicketsBean supplied by the caller. Each row shows the ticket
 * name, its presale window and its price. The buy button is enabled only while the ticket's
 * effective end date is not past. The buy button and the explain text both carry their row
 * position as a tag and forward clicks to a single ItemOnclickListener, which must tell them apart
 * by view and read the tag. addData appends to the same list and redraws.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.untils.DateUtils;

import java.util.List;

public class MlvBuyTicketsAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater mInflater = null;
    private Context context;
    private ItemOnclickListener mListener;
    /**
     * The list is held by reference, so addData appends to the caller's list as well.
     */
    List<TicketsBean> data;

    public MlvBuyTicketsAdapter(Context context, List<TicketsBean> data){
        mInflater=LayoutInflater.from(context);
        this.data=data;
        this.context=context;


    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the TicketsBean at that position.
        return i;

    }

    @Override
    public long getItemId(int i) {
        return  i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view is offered; the holder is stored in the
        // view's tag so that recycled rows skip the findViewById lookups.
        if (convertView == null) {
            holder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.activity_buy_tickets_items,null);
            holder.name_tv=(TextView)convertView.findViewById(R.id.name_tv);
            holder.time_tv=(TextView)convertView.findViewById(R.id.time_tv);
            holder.back_tv=(TextView)convertView.findViewById(R.id.back_tv);
            // back_tv is hidden once at inflate time, and because nothing shows it again, recycled
            // rows keep it hidden.
            holder.back_tv.setVisibility(View.INVISIBLE);
            holder.price_tv=(TextView)convertView.findViewById(R.id.price_tv);
            holder.buy_btn=(StateButton)convertView.findViewById(R.id.buy_btn);
            holder.explain_tv=(TextView)convertView.findViewById(R.id.explain_tv);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }


        // A null entry leaves the text fields blank, and the expiry check below treats it as
        // expired.
        holder.name_tv.setText(data.get(position)==null||data.get(position).getTicketName()==null?"":data.get(position).getTicketName());
        holder.time_tv.setText(data.get(position)==null?"":"预售"+ DateUtils.timeLongToString(data.get(position).getStartSellDate())+" - "+ DateUtils.timeLongToString(data.get(position).getStopSellDate()));
        holder.price_tv.setText(data.get(position)==null?"":"¥"+data.get(position).getTcAmountPrice());

        holder.buy_btn.setOnClickListener(this);
        // Tags are reset on every bind because a recycled row may now show a different position.
        holder.buy_btn.setTag(position);

        holder.explain_tv.setOnClickListener(this);
        holder.explain_tv.setTag(position);

        // A null entry yields 0, which is always earlier than the current time, so its buy button
        // is disabled.
        long time=data.get(position)==null?0:data.get(position).getEffectiveEndDate();
        //票的过期判断
        if (time<System.currentTimeMillis()){
            holder.buy_btn.setEnabled(false);
        } else {
            holder.buy_btn.setEnabled(true);
        }

        return convertView;
    }



    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are ignored.
        if (mListener != null) {
            mListener.itemClick(view);
        }
    }

    public static interface ItemOnclickListener {
        void itemClick(View view);
    }

    public void setItemOnClickListener(ItemOnclickListener mListener) {
        this.mListener = mListener;
    }

    class ViewHolder {
       TextView name_tv;
       TextView time_tv;
       StateButton buy_btn;
       TextView price_tv;
       TextView explain_tv;
       TextView back_tv;
        
    }
    

    /**
     * Null or empty input returns early and skips the refresh; any other input is appended and the
     * whole list is redrawn.
     */
    public void addData(List<TicketsBean> ticketsBeans) {
        if (ticketsBeans==null||ticketsBeans.isEmpty()){
            return;
        }
        data.addAll(ticketsBeans);
        notifyDataSetChanged();
    }
}
