/*
 * Runs the search screen: the user picks a category from a dropdown, types a query, and then uses
 * either the keyboard's search action or the title-right view. The activity then opens the scenic,
 * note or user search screen, passing the query as the "search_content" extra. On creation it
 * binds views, sets up a hidden suggestion fragment, fills the dropdown with three categories and
 * asks the presenter for hot keywords. The presenter answers through getHotSearchSuccess, which
 * adds tappable labels to the scenic or note flow layout, or through getHotSearchError, which
 * shows a toast.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.DropBean;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.customview.DropdownButton;
import com.evvinia.tourist.customview.FlowLayout;
import com.evvinia.tourist.fragment.SearchCommendFragment;
import com.evvinia.tourist.presenter.SearchPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ISearchView, SearchPresenter>
        implements ISearchView, SearchCommendFragment.CommendClickListener, DropdownButton.OnDropItemSelectListener {
    //景点
    @BindView(R.id.fl_scenic)
    FlowLayout flScenic;
    //微游记
    @BindView(R.id.fl_note)
    FlowLayout flNote;
    //下拉列表
    @BindView(R.id.db_select)
    DropdownButton dbSelect;

    @BindView(R.id.search_view)
    EditText searchView;

    @BindView(R.id.buttomBtnScan)
    ImageView buttomBtnScan;

    @BindView(R.id.iv_title_right)
    TextView ivTitleRight;

    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;

    /**
     * Set only inside createPresenter; the getHotSearch call at the end of onCreate needs
     * createPresenter to have run by then.
     */
    SearchPresenter searchPresenter;

    /**
     * Set in initToolbar and used by insertData, so it must exist before any hot keywords are
     * delivered.
     */
    private LayoutInflater mInflater;

    private SearchCommendFragment fragment;

    private List<DropBean> selectList;

    /**
     * 下拉列表当前选中的搜索类型
     */
    private String selectValue = "景  区";

    SearchCommendFragment searchFragment;

    @Override
    protected SearchPresenter createPresenter() {
        searchPresenter = new SearchPresenter(this);
        return searchPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initToolbar and initView touch them, and the
        // inflater is ready before hot-search results are requested.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusTextColor(true,this);
        initToolbar();
        initView();
        initData();
        // Results arrive through getHotSearchSuccess or getHotSearchError.
        searchPresenter.getHotSearch();
    }

    private void initView() {
        dbSelect.setOnDropItemSelectListener(this);
        // Returning false leaves the editor's own handling of the action in place.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 = IME_ACTION_SEARCH
                if(actionId == 3 ){
                    // Opens the screen for the current dropdown choice, then hides the keyboard.
                    startActivity();
                    hideKeyboard(searchView);
                }
                return false;
            }
        });
    }

    /**
     * 初始化toolBar
     */
    private void initToolbar() {
        mInflater = LayoutInflater.from(this);
        LayoutInflater.from(this).inflate(R.layout.activity_search_content_title, (ViewGroup) findViewById(android.R.id.content), false);

        // The suggestion fragment comes from the layout and starts hidden; its clicks reach
        // onCommendClick, which fills the search box.
        fragment = (SearchCommendFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        //隐藏fragment
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        fragment.setOnCommendClickListener(this);
        List<String> list = new ArrayList<>();
        list.add("深圳东部华侨城");
        list.add("深圳东部华侨城");
        fragment.bindDatas(list);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initData() {
        // These names must match the strings compared in startActivity exactly, including the
        // double spaces, because selectValue takes the chosen bean's name as it is.
        selectList=new ArrayList<>();
        selectList.add(new DropBean("","景  区"));
        selectList.add(new DropBean("","用  户"));
        selectList.add(new DropBean("","微游记"));
        dbSelect.setData(selectList);
    }


    /**
     * 插入热门搜索关键词
     */
    private void insertData(String content, FlowLayout flowLayout) {
        // Inflated with the flow layout as parent for its layout params but not attached, so it is
        // added explicitly at the end.
        TextView view = (TextView) mInflater.inflate(R.layout.activity_search_content_label, flowLayout, false);
        view.setText(content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen depends on which flow layout holds the label, not on the
                // dropdown: note labels open SearchNoteActivity and scenic labels open
                // SearchScenicActivity, each with the label text as the query.
                if (v instanceof TextView) {
                    if (flowLayout.getId() == R.id.fl_note) {
                        Intent intent=new Intent(SearchActivity.this,SearchNoteActivity.class);
                        intent.putExtra("search_content",((TextView) v).getText().toString());
                        startActivity(intent);
                    }
                    if (flowLayout.getId() == R.id.fl_scenic) {
                        Intent intent=new Intent(SearchActivity.this,SearchScenicActivity.class);
                        intent.putExtra("search_content",((TextView) v).getText().toString());
                        startActivity(intent);
                    }
                }
            }
        });
        flowLayout.addView(view);
    }


    @Override
    public void onCommendClick(String value) {
        // Only fills the box; the search itself still needs the search action or the title-right
        // click.
        searchView.setText(value);
    }

    @OnClick({R.id.buttomBtnScan, R.id.iv_title_right})
    public void onViewClicked(View view) {
        // Both annotated ids arrive here; buttomBtnScan leaves the screen through onBackPressed.
        switch (view.getId()) {
            case R.id.iv_title_right:
                startActivity();
                break;

            case R.id.buttomBtnScan:
                onBackPressed();
                break;
        }
    }

    /**
     * 监听下拉选择事件
     */
    @Override
    public void onDropItemSelect(int position, DropBean bean) {
        // Stores the display name, which startActivity compares against the three fixed names.
        selectValue = bean.getName();
    }

    @Override
    public void getHotSearchSuccess(List<HotSearchData> dataList) {
        // Type 2 entries go to the note layout and type 3 entries to the scenic layout; any other
        // type is skipped. Labels are appended, so a repeat call adds a second copy of each.
        for(HotSearchData data:dataList){
            if(data.getType()==2){
                insertData(data.getValue(),flNote);
            }else if(data.getType()==3){
                insertData(data.getValue(),flScenic);
            }
        }
    }

    @Override
    public void getHotSearchError(String message) {
        CustomToast.makeText(this,message,1000L).show();
    }

    @Override
    public String getContent() {
        return searchView.getText().toString();
    }

    /**
     * 根据选中的搜索类型跳转对应搜索界面
     */
    private void startActivity() {
        // For example, with "用  户" chosen and the text "beach", this opens SearchUserActivity with
        // search_content "beach". An empty query is still passed on, and a name matching none of
        // the three branches opens nothing.
        if(selectValue.equals("景  区")){
            Intent intent=new Intent(this,SearchScenicActivity.class);
            intent.putExtra("search_content",getContent());
            startActivity(intent);
        }else if(selectValue.equals("微游记")){
            Intent intent=new Intent(this,SearchNoteActivity.class);
            intent.putExtra("search_content",getContent());
            startActivity(intent);
        }else if(selectValue.equals("用  户")){
            Intent intent=new Intent(this,SearchUserActivity.class);
            intent.putExtra("search_content",getContent());
            startActivity(intent);
        }
    }

    @OnClick(R.id.buttomBtnScan)
    public void onViewClicked() {
    }
}
