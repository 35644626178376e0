/*
 * Shows a list of suggestion strings. The host supplies them through bindDatas, and a tap on a
 * TextView inside a row is forwarded to a CommendClickListener as its text. The adapter starts
 * empty, and ButterKnife binds recyclerview before initView configures it.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SearchCommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchCommendFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    private List<String> mDatas;
    private SearchCommendAdapter mAdapter;
    private String mQueryText = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_commend, container, false);
        // Binding must come before initView, which uses recyclerview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        ArrayList<String> datas = new ArrayList<>();
        // The adapter starts with an empty list so it can be shown before bindDatas is called.
        mAdapter = new SearchCommendAdapter(getActivity(), datas);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that content changes do not resize the list itself.
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only TextView children are forwarded; clicks on other child views are ignored.
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // commendClickListener must be set before the first tap.
                    commendClickListener.onCommendClick(tv.getText().toString());

                }
            }
        });
    }

    /**
     * Replaces the whole list. It needs onCreateView to have created mAdapter first.
     */
    public void bindDatas(List<String> datas) {
        mAdapter.setNewData(datas);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Set by the host through setOnCommendClickListener.
     */
    CommendClickListener commendClickListener;

    public void setOnCommendClickListener(CommendClickListener listener) {
        this.commendClickListener = listener;
    }

    public interface CommendClickListener {
        void onCommendClick(String text);
    }
}
