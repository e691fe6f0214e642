/*
 * Part of the stand-in for the TradPlus ad SDK (legacy interstitial API), which cannot be had:
 * one interstitial of a waterfall. With no ad network here, load() makes it ready at once, unless
 * TradPlusSdk.emptyPlacements names its placement; show() marks it showing.
 */
package com.tradplus.ads.mobileads;

import android.content.Context;

import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.network.response.ConfigResponse;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * A state holder for one interstitial; the unit id given to the constructor is not used, and only
 * the placement from setPlacementId decides fill. load() passes through LOADING to READY, or to
 * FAILED with error code "3" for a no-fill placement, and calls the listener before it returns.
 * show() does nothing unless READY, then records the time that isShowTimeOut holds against 30
 * minutes. isReadyState and justReady both answer as isReady does.
 */
public class TradPlusInterstitial {
    public enum State { IDLE, LOADING, READY, SHOWING, FAILED }

    public interface InterstitialAdListener {
        void onInterstitialLoad(TradPlusInterstitial interstitial);

        void onInterstitialLoaded(TradPlusInterstitial interstitial);

        void onInterstitialFailed(TradPlusInterstitial interstitial, TPError error);

        void onInterstitialShown(TradPlusInterstitial interstitial);

        void onInterstitialClicked(TradPlusInterstitial interstitial);

        void onInterstitialDismissed(TradPlusInterstitial interstitial);

        void onInterstitialRewarded(TradPlusInterstitial interstitial, String label, int amount);
    }

    /** The view an interstitial draws into, with the controller that holds its configuration. */
    public static class InterstitialView {
        private final AdViewController controller = new AdViewController();

        public AdViewController getAdViewController() {
            return controller;
        }
    }

    public static class AdViewController {
        public ConfigResponse configResponse;

        public WaterfallConfig getWaterfallConfig(ConfigResponse response) {
            return new WaterfallConfig();
        }
    }

    public static class WaterfallConfig {
        public int direction;

        public int getDirection() {
            return direction;
        }
    }

    private static final long SHOW_TIMEOUT_MS = 30 * 60 * 1000L;

    public State mCurrentInterstitialState = State.IDLE;
    private final InterstitialView view = new InterstitialView();
    private InterstitialAdListener listener;
    private String channelName = "";
    private String ecpm = "0";
    private String adSourceEcpm = "";
    private String adSourcePId = "";
    private String placementId = "";
    private String requestId;
    private String sceneId;
    private int adPosition;
    private long shownAt;
    private ConfigResponse.WaterfallBean waterfallBean;

    public TradPlusInterstitial(Context context, String unitId) {
    }

    public InterstitialView getInterstitialView() {
        return view;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        mCurrentInterstitialState = State.LOADING;
        if (listener != null) {
            listener.onInterstitialLoad(this);
        }
        if (TradPlusSdk.emptyPlacements.contains(placementId)) {
            mCurrentInterstitialState = State.FAILED;
            if (listener != null) {
                listener.onInterstitialFailed(this, new TPError("3", "no fill"));
            }
            return;
        }
        mCurrentInterstitialState = State.READY;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }

    public void show() {
        if (!isReady()) {
            return;
        }
        mCurrentInterstitialState = State.SHOWING;
        shownAt = System.currentTimeMillis();
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
    }

    public boolean isReady() {
        return mCurrentInterstitialState == State.READY;
    }

    public boolean isReadyState() {
        return isReady();
    }

    public boolean justReady() {
        return isReady();
    }

    public boolean isLoadingState() {
        return mCurrentInterstitialState == State.LOADING;
    }

    public boolean isShowing() {
        return mCurrentInterstitialState == State.SHOWING;
    }

    public boolean isShowTimeOut() {
        return isShowing() && System.currentTimeMillis() - shownAt > SHOW_TIMEOUT_MS;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getAdSourceEcpm() {
        return adSourceEcpm;
    }

    public void setAdSourceEcpm(String adSourceEcpm) {
        this.adSourceEcpm = adSourceEcpm;
        this.ecpm = adSourceEcpm;
    }

    public String getAdSourcePId() {
        return adSourcePId;
    }

    public void setAdSourcePId(String adSourcePId) {
        this.adSourcePId = adSourcePId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setWaterfallBean(ConfigResponse.WaterfallBean waterfallBean) {
        this.waterfallBean = waterfallBean;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
