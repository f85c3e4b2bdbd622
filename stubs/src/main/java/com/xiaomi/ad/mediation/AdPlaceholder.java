package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 替身（stand-in）：小米广告聚合SDK不在任何仓库中，各广告展示时放入的占位视图：
 * 一块纯色块，写着“广告”，点击回调点击；角上一个控件（关闭 / 跳过），点击后移除视图再回调。
 */
public class AdPlaceholder {

    private View mView;

    public void show(ViewGroup parent, String closeWord, Runnable onClick, Runnable onClose) {
        remove();
        FrameLayout block = new FrameLayout(parent.getContext());
        block.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        TextView word = new TextView(parent.getContext());
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        block.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(parent.getContext());
        close.setText(closeWord);
        block.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        block.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> {
            remove();
            onClose.run();
        });
        parent.addView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView = block;
    }

    public void remove() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
