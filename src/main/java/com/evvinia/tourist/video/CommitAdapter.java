/*
 * Supplies a RecyclerView with rows inflated from item_video_commit. The row count is always 15,
 * whatever data exists. Binding leaves each row as inflated. A click listener can be stored
 * through setmOnItemClickListerer.
 */
package com.evvinia.tourist.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;

public class CommitAdapter extends RecyclerView.Adapter<CommitAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;


    public interface OnItemClickListener{
        void onItemClick(int position,String type);
    }
    public OnItemClickListener mOnItemClickListerer;

    public void setmOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    public CommitAdapter(Context context) {

        this.context = context;
        // Built once from the constructor's context, then reused by every onCreateViewHolder call.
        inflater=LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the XML root's layout params apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_video_commit, parent, false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }



    @Override
    public int getItemCount() {
        // A fixed count, so RecyclerView requests exactly 15 rows.
        return 15;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View view) {
            super(view);
        }
    }



}
