/*
 * About screen that shows the app name in a centered toolbar title, the installed version name,
 * and two links for the user agreement and the privacy policy. onCreate sets the status bar text
 * colour, inflates and binds the views, and fills in the version line. It then sets up the
 * toolbar, whose back arrow calls onBackPressed. A tap on either link opens MyWebviewActivity with
 * the matching HttpConstant URL.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.StatusBarUtils;

public class IntroductionActivity extends AppCompatActivity {
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.tv_version)
    TextView tvVision;
    @BindView(R.id.introduction_tv_fuwuxieyi)
    TextView introductionTvFuwuxieyi;
    @BindView(R.id.introduction_tv_yinsixieyi)
    TextView introductionTvYinsixieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true,IntroductionActivity.this);
        setContentView(R.layout.activity_introduction);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true,IntroductionActivity.this);
        // The label, an extra space and the version name are joined. For version name "1.2.0" this
        // gives "当前版本  1.2.0", with two spaces.
        tvVision.setText("当前版本 "+" "+PackageVersionUtils.getVerName(IntroductionActivity.this));
        initToolbar();

    }
    private void initToolbar() {
        // getSupportActionBar returns the toolbar only after it has been installed here, so these
        // two lines must stay in this order. The default title is turned off so that only the
        // centered title shows.
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // For an app name "X" the centered title reads "关于X".
        titleBar.setCenterTitle(
                "关于"+
                        getString(R.string.app_name));
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }


    /**
     * Both links share this handler. The clicked view's id picks which URL goes under the
     * "user_url" extra; any other id does nothing.
     */
    @OnClick({R.id.introduction_tv_fuwuxieyi, R.id.introduction_tv_yinsixieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_tv_fuwuxieyi:
                Intent intent=new Intent(IntroductionActivity.this,MyWebviewActivity.class);
                intent.putExtra("user_url",HttpConstant.USER_AGERRMENT);
                startActivity(intent);

                break;
            case R.id.introduction_tv_yinsixieyi:
                Intent intent1=new Intent(IntroductionActivity.this,MyWebviewActivity.class);
                intent1.putExtra("user_url",HttpConstant.USER_CONCEAL);
                startActivity(intent1);
                break;
        }
    }
}
