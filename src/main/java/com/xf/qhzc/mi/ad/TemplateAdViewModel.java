/*
 * Shows a template ad in a container added to the activity's window root view. The constructor
 * calls setAdSize and then initAdTemplate, which creates the loader and the container, so
 * requestAd can rely on both. requestAd loads with that container, and the load callback runs
 * playAd. The first ad is kept in mAd until dismissal or onCleared destroys it. Every path through
 * loading and showing that fails or finds no ad ends in callBackInterAd(0,true).
 */
package com.xf.qhzc.mi.ad;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xf.qhzc.mi.MainActivity;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Loads one template ad into a container on top of the activity's window and reports the result to
 * MainActivity through callBackInterAd: code 1 after the ad is dismissed, code 0 when loading or
 * showing fails or there is no ad.
 */
public class TemplateAdViewModel extends AndroidViewModel {

    private static final String TAG = "TemplateAdFragment";
    private MMAdTemplate mAdTemplate;
    private int AD_PADDING_SIZE_BIG = 0;
    private int AD_PADDING_SIZE_MIDDLE = 50;
    private int AD_PADDING_SIZE_SMALL = 100;

    private int mSize = 512;
    /**
     * Holds the first ad of the last successful load; null until then, and set back to null after
     * a dismissal.
     */
    private MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();

    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * Created on the first initAdTemplate call and reused afterwards; requestAd passes it to the
     * loader as the ad's host.
     */
    private ViewGroup mContainer;
    public MutableLiveData<MMAdError> getAdError(){
        return mAdError;
    }

    public TemplateAdViewModel(@NonNull Application application) {
        super(application);
        setAdSize();
        initAdTemplate();
    }

    public void initAdTemplate() {
        // onCreate must follow construction before load is called.
        mAdTemplate = new MMAdTemplate(MainActivity.getInstance(), "7838b48d2772942f282eebf7ede88eb5");
        mAdTemplate.onCreate();
        // Only the first call builds and attaches the container; later calls just empty it so old
        // ad views don't pile up.
        if (mContainer == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            mContainer = new RelativeLayout(MainActivity.getInstance());
            // Attaching to the decor's root puts the ad over the whole window, independent of the
            // activity's content layout.
            final ViewGroup rootView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
            rootView.addView(mContainer, lp);
        } else {
            mContainer.removeAllViews();
        }
    }

    public void setAdSize() {

        mSize = AD_PADDING_SIZE_BIG;

    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(mContainer);
        // Raises the container above views added to the root after it, so the ad is not hidden.
        mContainer.bringToFront();
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // Only index 0 is used; extra ads in the list are ignored.
                if (ads != null && !ads.isEmpty()) {
                    mAd.setValue(ads.get(0));
                }else{
                    mAdError.setValue(new MMAdError(-100));
                }
                Log.e("原生广告显示","onTemplateAdLoaded");
                // Also runs for an empty list: mAd is then still null (or the earlier ad), so a
                // fresh failure reaches MainActivity through playAd's else branch.
                playAd();
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                Log.e("原生广告显示","onTemplateAdLoadError");
                // The load never reaches playAd here, so MainActivity is told of the failure
                // directly.
                MainActivity.getInstance().callBackInterAd(0,true);
            }
        });
    }





    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("原生广告","清理广告");
      // Destroys an ad that is still held when the ViewModel is cleared, such as one that was
      // never dismissed.
      if(mAd!=null){
          if(mAd.getValue()!=null){
              mAd.getValue().destroy();
          }
      }
    }

    public void playAd(){
        if(mAd.getValue()!=null){
            mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {

                /**
                 * 广告渲染成功
                 */
                @Override
                public void onAdLoaded() {
                    Log.d("原生广告","onAdLoaded");
                }

                /**
                 * 广告渲染失败
                 */
                @Override
                public void onAdRenderFailed() {
                    Log.d("原生广告","onAdRenderFailed");
                }

                /**
                 * 广告展示失败 / 广告渲染失败
                 *
                 * @param error errorCode / errorMsg
                 */
                @Override
                public void onError(MMAdError error) {
                    MLog.e(TAG, "code = " + error.errorCode + "msg = " + error.errorMessage);
                    Log.d("原生广告","onError===msg==="+error.errorMessage);
                    MainActivity.getInstance().callBackInterAd(0,true);
                }

                /**
                 * 广告展示
                 */
                @Override
                public void onAdShow() {
                    Log.d("原生广告","onAdShow");
                }

                /**
                 * 广告点击
                 */
                @Override
                public void onAdClicked() {
                    Log.d("原生广告","onAdClicked");
                }

                /**
                 * 广告关闭后销毁并回调
                 */
                @Override
                public void onAdDismissed() {
                    Log.d("原生广告","onAdDismissed");
                    // Clearing mAd after destroy keeps onCleared from destroying the same ad a
                    // second time.
                    mAd.getValue().destroy();
                    mAd.setValue(null);
                    MainActivity.getInstance().callBackInterAd(1,true);
                }
            });
        }else{
            // Reached when no ad is held, so the caller still gets a result instead of waiting.
            MainActivity.getInstance().callBackInterAd(0,true);
        }

    }
}
