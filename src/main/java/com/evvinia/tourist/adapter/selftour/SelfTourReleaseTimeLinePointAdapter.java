/*
 * Binds one editable point of a day: its numbered title, up to six media in a three-column grid,
 * photo and video upload buttons, a time-unit picker, and three text fields for place name, time
 * length and introduction. Edits are written straight into the bound
 * SelfTourReleaseTimeLinePointBean. Every text change is reported through Onlistener so the day
 * adapter can pass it on. Clicks on the upload buttons and the title are only registered here; the
 * day adapter's item-child listener acts on them. Because rows are recycled, each EditText keeps
 * its current TextWatcher in its tag so it can be detached before the next bind.
 */
package com.evvinia.tourist.adapter.selftour;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.dialog.popwindow.BasePopupWindow;
import com.evvinia.tourist.dialog.popwindow.MenuPopup;
import com.evvinia.tourist.untils.NumberUtils;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.regex.Pattern;

import org.litepal.LitePalApplication;

public class SelfTourReleaseTimeLinePointAdapter extends BaseQuickAdapter<SelfTourReleaseTimeLinePointBean, BaseViewHolder> {

    /**
     * Set by the day adapter and null-checked on each text change.
     */
    private Onlistener mOnlistener;

    public SelfTourReleaseTimeLinePointAdapter() {
        super(R.layout.item_selftour_release_timeline_point);
    }

    public void setOnlistener(Onlistener onlistener) {
        mOnlistener = onlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTourReleaseTimeLinePointBean item) {
        final TextView tv_title = helper.getView(R.id.item_selftourReleaseTimeLinePoint_tv_title);
        // Titles follow layout position, so row 0 reads 地点 plus numberToChinese(1).
        tv_title.setText("地点" + NumberUtils.numberToChinese(helper.getLayoutPosition() + 1));
        // A lone point gets no delete icon and no title click, so it cannot be removed. With two
        // or more points, the title carries the red icon and is registered as a child click.
        if (getData().size() == 1) {
            tv_title.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_delete_red_circle);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title.setCompoundDrawables(null, null, drawable, null);
            helper.addOnClickListener(R.id.item_selftourReleaseTimeLinePoint_tv_title);
        }
        //如果超过6张图不能再上传
        final TextView btnPhoto = helper.getView(R.id.item_selftourReleaseTimeLinePoint_btn_upPhoto);
        final TextView btnVideo = helper.getView(R.id.item_selftourReleaseTimeLinePoint_btn_upVideo);
        // The limit counts photos and videos together, because both live in getPhotoList(). At 6
        // entries both buttons are disabled, and at 5 both are enabled.
        if (item.getPhotoList().size() >= 6) {
            btnPhoto.setEnabled(false);
            btnVideo.setEnabled(false);
        } else {
            btnPhoto.setEnabled(true);
            btnVideo.setEnabled(true);
        }
        //设置图片列表
        final RecyclerView recyclerView = helper.getView(R.id.item_selftourReleaseTimeLinePoint_rv_photo);
        // A new photo adapter is made on every bind, so the delete listener below always refers to
        // this bind's item.
        final SelfTourReleaseTimeLinePhotoAdapter adapter = new SelfTourReleaseTimeLinePhotoAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The recycled RecyclerView keeps its decorations between binds, so the spacing decoration
        // is added only the first time. Adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(
                    SizeUtils.dp2px(LitePalApplication.getContext(), 10),
                    SizeUtils.dp2px(LitePalApplication.getContext(), 8)
            ));
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                switch (view.getId()) {
                    case R.id.item_selftourReleaseTimeLinePhoto_ll_delete:
                        // Focus moves to the grid, off any text field, before the list changes.
                        recyclerView.setFocusable(true);
                        recyclerView.setFocusableInTouchMode(true);
                        recyclerView.requestFocus();
                        // Removes the entry from the point's own list, then rebinds the whole
                        // point row. The grid is rebuilt from the shorter list and the six-item
                        // limit is checked again, so the buttons are enabled again at five.
                        item.getPhotoList().remove(position);
                        notifyItemChanged(helper.getLayoutPosition());
                        break;
                    // The image cell's delete area is handled the same way as the video cell's.
                    case R.id.item_uploadBanner_ll_delete:
                        recyclerView.setFocusable(true);
                        recyclerView.setFocusableInTouchMode(true);
                        recyclerView.requestFocus();
                        item.getPhotoList().remove(position);
                        notifyItemChanged(helper.getLayoutPosition());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getPhotoList());
        // Only registered here; the day adapter's listener starts photo or video selection.
        helper.addOnClickListener(R.id.item_selftourReleaseTimeLinePoint_btn_upPhoto);
        helper.addOnClickListener(R.id.item_selftourReleaseTimeLinePoint_btn_upVideo);
        //选择游玩时间单位
        final TextView tv_timeUnit = helper.getView(R.id.item_selftourReleaseTimeLinePoint_tv_timeUnit);
        // Type 1 shows the selfTour_timeLength_mm label, and any other value shows the day label.
        tv_timeUnit.setText(item.getTimeLengthType() == 1 ? mContext.getString(R.string.selfTour_timeLength_mm) : mContext.getString(R.string.selfTour_timeLength_day));
        tv_timeUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu offers only the unit that is not shown now, so picking it always
                // switches units.
                new MenuPopup.Builder(mContext)
                        .setYOffset(-SizeUtils.dp2px(mContext, 15))
                        .setXOffset(-SizeUtils.dp2px(mContext, 15))
                        .setList(new String[]{
                                tv_timeUnit.getText().toString().equals(mContext.getString(R.string.selfTour_timeLength_mm)) ?
                                        mContext.getString(R.string.selfTour_timeLength_day) :
                                        mContext.getString(R.string.selfTour_timeLength_mm)
                        })
                        .setListener(new MenuPopup.OnListener() {
                            @Override
                            public void onSelected(BasePopupWindow popupWindow, int position, Object object) {
                                // Choosing the mm label stores type 1, and anything else stores
                                // type 2. The label is then updated directly, without a rebind.
                                item.setTimeLengthType(object.toString().equals(mContext.getString(R.string.selfTour_timeLength_mm)) ? 1 : 2);
                                tv_timeUnit.setText(object.toString());
                            }
                        })
                        .showAsDropDown(tv_timeUnit);
            }
        });
        //设置输入框文本
        final EditText et_addressName = helper.getView(R.id.item_selftourReleaseTimeLinePoint_et_addressName);
        final EditText et_time = helper.getView(R.id.item_selftourReleaseTimeLinePoint_et_timeLength);
        final EditText et_introduce = helper.getView(R.id.item_selftourReleaseTimeLinePoint_et_introduce);
        {
            // A recycled field still holds the watcher of the item it showed before. Removing it
            // first stops setText from writing this item's text into that old item and from firing
            // a false change.
            if (et_addressName.getTag() instanceof TextWatcher)
                et_addressName.removeTextChangedListener((TextWatcher) et_addressName.getTag());
            et_addressName.setText(item.getAddressName());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setAddressName(editable.toString());
                    if (mOnlistener != null) mOnlistener.onAfterTextChanged();
                }
            };
            et_addressName.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind of this view can detach it.
            et_addressName.setTag(textWatcher);
        }
        {
            if (et_time.getTag() instanceof TextWatcher)
                et_time.removeTextChangedListener((TextWatcher) et_time.getTag());
            et_time.setText(item.getTimeLength());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The selection is read before any deletion, so the character removed is the
                    // one just typed before the cursor.
                    int start = et_time.getSelectionStart();
                    int end = et_time.getSelectionEnd();
                    // Empty text is accepted separately because the pattern needs at least one
                    // digit.
                    if (isOnlyPointNumber(editable.toString()) || editable.length() <= 0) {
                        item.setTimeLength(editable.toString());
                    } else {
                        //正则匹配不通过，删除输入的字符
                        editable.delete(Math.max(0, start - 1), end);
                        item.setTimeLength(editable.toString());
                    }
                    if (mOnlistener != null) mOnlistener.onAfterTextChanged();
                }
            };
            et_time.addTextChangedListener(textWatcher);
            et_time.setTag(textWatcher);
        }
        {
            if (et_introduce.getTag() instanceof TextWatcher)
                et_introduce.removeTextChangedListener((TextWatcher) et_introduce.getTag());
            et_introduce.setText(item.getIntroduce());
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setIntroduce(editable.toString());
                    if (mOnlistener != null) mOnlistener.onAfterTextChanged();
                }
            };
            et_introduce.addTextChangedListener(textWatcher);
            et_introduce.setTag(textWatcher);
        }
    }

    /**
     * 判断是否是最多带一位小数的数字
     */
    public boolean isOnlyPointNumber(String number) {
        // Matches digits, an optional dot and at most one digit after it. "3", "3." and "3.5"
        // pass, while "3.55", ".5" and "" fail. The pattern is compiled again on each call.
        return Pattern.compile("^\\d+\\.?\\d{0,1}$").matcher(number).matches();
    }

    /**
     * Signals that one of the three text fields has changed.
     */
    public interface Onlistener {
        void onAfterTextChanged();
    }

}
