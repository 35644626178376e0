/*
 * Dialog that lists the screenings for one ticket. It opens in a loading state, and the caller
 * later calls setData or setLoadError. The caller supplies the ticket name under "key_ticket_name"
 * and an OnConfirmClickListener. Tapping a child view in a row passes that row's ScreenData to the
 * listener.
 */
package com.evvinia.tourist.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ScreeningAdapter;
import com.evvinia.tourist.bean.ScreenData;
import com.evvinia.tourist.customview.LoadingLayout;

import java.util.List;

public class ScreeningFragment extends DialogFragment {
    TextView tvTicketName;
    RecyclerView rvScreening;
    Unbinder unbinder;
    private String ticketName;
    ScreeningAdapter screeningAdapter;
    List<ScreenData> screenDataList;
    LoadingLayout loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment is shown embedded rather than as a
        // dialog; resizing is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a 1080-pixel-wide screen gives a dialog 810 pixels wide; the height wraps
            // the content.
            int dialogWidth = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_screen, container);
        tvTicketName = view.findViewById(R.id.tv_ticket_name);
        loading=view.findViewById(R.id.loading);
        rvScreening = view.findViewById(R.id.rv_screening);
        Bundle bundle = getArguments();
        // Without arguments the ticket name text keeps its layout default.
        if (bundle != null) {
            ticketName = bundle.getString("key_ticket_name");
            tvTicketName.setText(ticketName);
        }
        // initView uses loading and rvScreening, so the views must be found before it runs.
        initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        loading.showLoading();
        rvScreening.setLayoutManager(new LinearLayoutManager(getActivity()));
        screeningAdapter = new ScreeningAdapter(getActivity(), null);
        rvScreening.setAdapter(screeningAdapter);
        screeningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener must be set before a row is tapped; the item is read from the
                // adapter's current data at the tapped position.
                onConfirmClickListener.onConfirmClickListener((ScreenData) adapter.getData().get(position));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Works only after onCreateView has created loading and the adapter; it also takes the dialog
     * out of its loading state.
     */
    public void setData(List<ScreenData> screenDataList) {
        loading.showContent();
        screeningAdapter.setNewData(screenDataList);
    }

    public void setLoadError() {
        loading.showError();
    }

    /**
     * Set by the caller; receives the ScreenData of the tapped row.
     */
    OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClickListener(ScreenData screenData);
    }
}
