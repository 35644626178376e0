/*
 * Lists users found by a search, each with an avatar, nickname, signature and a follow button
 * whose look and action depend on the row's isAttention flag. A tap on the button asks the
 * presenter to follow or unfollow that user id. upFocusStatus writes a new flag into the matching
 * rows and rebinds them, which redraws the button.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.SearchUserData;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.SearchUserPresenter;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.UserViewHolder> {
    private List<SearchUserData.RowsBean> beanList;
    private Context context;
    private SearchUserPresenter searchPresenter;

    public SearchUserAdapter(Context context, List<SearchUserData.RowsBean> beanList, SearchUserPresenter searchUserPresenter) {
        this.beanList = beanList;
        this.context = context;
        this.searchPresenter = searchUserPresenter;
    }

    /**
     * Keeps the caller's list rather than a copy, and sends no notification.
     */
    public void setData(List<SearchUserData.RowsBean> beanList) {
        this.beanList = beanList;
    }

    public List<SearchUserData.RowsBean> getData() {
        return this.beanList;
    }

    /**
     * Appends in place; the held list must be non-null and modifiable.
     */
    public void addData(List<SearchUserData.RowsBean> list) {
        this.beanList.addAll(list);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_user_items, parent, false);
        return new UserViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        final SearchUserData.RowsBean rowsBean = beanList.get(position);
        holder.tvName.setText(rowsBean.getNickName());
        // A null signature is replaced by a fixed placeholder text.
        holder.tvIntroduction.setText(rowsBean.getSelfdomSign() == null ? "该用户很懒什么也没有留下" : rowsBean.getSelfdomSign());
        //进行Glide加载
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        // The avatar is cropped to a circle after loading; the fallback image shows while loading
        // and on failure.
        Glide.with(context)
                .load(rowsBean.getIco())
                .apply(requestOptions)//占位图
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形处理Bitmap
                .into(holder.circleImageView);

        // Zero means not followed and any other value means followed. The same test picks the
        // presenter call in the click listener below.
        if (rowsBean.getIsAttention() == 0) {
            holder.btFocus.setBackgroundColor(Color.parseColor("#FFFFBF00"));
            holder.btFocus.setText("关注");
            holder.btFocus.setTextColor(context.getResources().getColor(R.color.tv_font_black));
        } else {
            holder.btFocus.setText("已关注");
            holder.btFocus.setNormalStrokeColor(Color.parseColor("#FFFFBF00"));
            holder.btFocus.setTextColor(Color.parseColor("#FFFFBF00"));
            holder.btFocus.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.btFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is read from the bound bean at tap time, so once upFocusStatus has
                // changed it, the next tap sends the opposite request.
                if (rowsBean.getIsAttention() == 0) {
                    searchPresenter.setFocusStatus(rowsBean.getId());
                } else {
                    searchPresenter.cancelFocusStatus(rowsBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Every row whose id equals userId gets the status and is rebound, so duplicate rows for one
     * user all change. An id with no match changes nothing.
     */
    public void upFocusStatus(String userId, int status) {
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getId().equals(userId)) {
                beanList.get(i).setIsAttention(status);
                notifyItemChanged(i);
            }
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        StateButton btFocus;
        ImageView circleImageView;
        TextView tvName;
        TextView tvIntroduction;

        UserViewHolder(View view) {
            super(view);
            btFocus = view.findViewById(R.id.bt_fucus);
            circleImageView = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvIntroduction = view.findViewById(R.id.tv_introduction);
        }
    }

}
