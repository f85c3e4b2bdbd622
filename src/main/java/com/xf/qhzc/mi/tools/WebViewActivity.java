/*
 * Builds its view in onCreate from the launching Intent's "title" and "url" extras and finishes
 * when the back view is clicked; it handles no other input.
 */
package com.xf.qhzc.mi.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.xf.qhzc.mi.R;

/**
 * Full-screen page that loads the Intent's url in a WebView under its title; the back button in the
 * title bar closes it.
 */
public class WebViewActivity extends Activity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView, because requestWindowFeature after
        // the content is set throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    /**
     * 控制View
     */
    private void initView() {
        // Extras are used as they arrive: a missing title leaves the title bar empty, since
        // TextView shows null text as empty.
        findViewById(R.id.title_fl_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv_title_center)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so any other id falls through the
        // switch unhandled.
        switch (view.getId()){
            case R.id.title_fl_back:
                finish();
                break;
        }
    }
}
