/*
 * Crash screen with two buttons bound by ButterKnife. Restart relaunches WelcomeActivity in a
 * fresh task. Export reads the whole file named by the KEY_LOG_FILE extra and offers its text to
 * the system share chooser.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.StateButton;

import java.io.File;
import java.util.Scanner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 崩溃页: opened after an uncaught exception; restarts the app or hands the error log on.
 */
public class CrashActivity extends AppCompatActivity {

    /**
     * Extra key whose value is the path of the log file that the export button reads.
     */
    public static final String KEY_LOG_FILE = "keyLogFile";

    @BindView(R.id.crash_btn_restart)
    StateButton crashBtnRestart;
    @BindView(R.id.crash_btn_outLog)
    StateButton crashBtnOutLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.crash_btn_restart, R.id.crash_btn_outLog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crash_btn_restart:
                // NEW_TASK with CLEAR_TASK drops every activity in the old task, so the app starts
                // again from the welcome screen.
                startActivity(new Intent(this, WelcomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case R.id.crash_btn_outLog:
                String log;
                try (Scanner scanner = new Scanner(new File(getIntent().getStringExtra(KEY_LOG_FILE)), "UTF-8")) {
                    // The \A delimiter matches only at the start of the input, so next() returns
                    // the whole file as one token. An empty file makes next() throw, and so does a
                    // missing extra or a missing file.
                    log = scanner.useDelimiter("\\A").next();
                } catch (Exception e) {
                    // On any failure, the exception's text is shared in place of the log.
                    log = String.valueOf(e);
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, log);
                startActivity(Intent.createChooser(send, "导出日志"));
                break;
        }
    }
}
