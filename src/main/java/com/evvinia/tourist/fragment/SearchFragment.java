/*
 * Shows a filterable list of SelectData in a RecyclerView and shows or hides a "no result" label
 * as the adapter reports matches. Data and query can arrive in either order. A query given before
 * the data is stored lowercased and applied once bindDatas builds the adapter. Picking a result
 * finishes the host activity.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.PinyinSearchAdapter;
import com.evvinia.tourist.bean.SelectData;

import java.util.List;

public class SearchFragment extends Fragment implements PinyinSearchAdapter.OnNoRusultListener, PinyinSearchAdapter.onRusultClickListener {

    @BindView(R.id.rv_pinyin_city)
    RecyclerView rvPinyinCity;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    Unbinder unbinder;
    private List<SelectData> mDatas;
    private String mQueryText;
    private PinyinSearchAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds a new adapter on every call and registers this fragment for both adapter callbacks.
     * The views must already be bound, so call this between onCreateView and onDestroyView.
     */
    public void bindDatas(List<SelectData> datas) {
        mDatas=datas;
        mAdapter = new PinyinSearchAdapter(getActivity(), datas);
        mAdapter.setOnNoRusultListener(this);
        mAdapter.setOnRusultClickListener(this);
        rvPinyinCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPinyinCity.setHasFixedSize(true);
        rvPinyinCity.setAdapter(mAdapter);
        // Applies the query that bindQueryText stored before any data existed.
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }
    }

    /**
     * Before data arrives, the text is only stored, and it must be non-null because toLowerCase is
     * called on it. After data arrives, null or empty text never reaches the filter, so whatever
     * filtering was applied last stays in place.
     */
    public void bindQueryText(String text) {
        if (mDatas == null) {
            mQueryText = text.toLowerCase();
        } else {
            if (!TextUtils.isEmpty(text)) {
                mAdapter.getFilter().filter(text.toLowerCase());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnNoRusultListener(boolean hasRusult) {
        if (hasRusult) {
            tvNoResult.setVisibility(View.GONE);
        } else {
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnRusultListener() {
        // getActivity returns null once the fragment is detached, so finishing is skipped then.
        if(getActivity()!=null) {
            getActivity().finish();
        }
    }
}
