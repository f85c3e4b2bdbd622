/*
 * Full-screen activity without a title bar that shows the game user agreement layout and closes
 * when its back control is tapped.
 */
package com.xf.qhzc.mi.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xf.qhzc.mi.R;

public class ProtocolActivity extends Activity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag are set before setContentView, since a window
        // feature request after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_protocol);
        initView();
    }

    /**
     * 控制View
     */
    private void initView() {
        // This activity is the click listener, so onClick must handle each view registered here.
        findViewById(R.id.title_fl_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv_title_center)).setText("游戏用户协议");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back control is registered, so finish is the only action.
            case R.id.title_fl_back:
                finish();
                break;
        }
    }
}
