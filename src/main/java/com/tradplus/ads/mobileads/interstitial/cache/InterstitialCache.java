/*
 * Keeps an array of slots, one per waterfall row of a config, and each slot holds at most one
 * interstitial plus a state code and a placement id. setConfig must run first: it sizes the slots,
 * works out how many ads to keep (countCache) and signals the can-load listener. load then resets
 * reusable slots and posts doLoad to the UI thread, which fills free slots with new interstitials,
 * puts them back in waterfall order and starts their loads. show and the getters pick a ready slot
 * after dropping timed-out or stale ads. Ad callbacks are passed on to adListener, and a dismissal
 * frees its slot.
 */
package com.tradplus.ads.mobileads.interstitial.cache;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.common.TaskUtils;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.common.util.DeviceUtils;
import com.tradplus.ads.common.util.FrequencyUtils;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.mobileads.TradPlusInterstitial;
import com.tradplus.ads.mobileads.interstitial.load.LoadTracker;
import com.tradplus.ads.mobileads.interstitial.show.ShowTracker;
import com.tradplus.ads.mobileads.util.TradPlusInterstitialConstants;
import com.tradplus.ads.network.CanLoadListener;
import com.tradplus.ads.network.OnAllInterstatitialLoadedStatusListener;
import com.tradplus.ads.network.response.ConfigResponse;
import com.tradplus.ads.network.response.ConfigResponse.WaterfallBean;
import com.tradplus.ads.pushcenter.reqeust.LoadRequest;
import com.tradplus.ads.pushcenter.utils.PushMessageUtils;
import com.tradplus.ads.pushcenter.utils.SendMessageUtil;

public final class InterstitialCache extends AdCache {

    public Context context;
    public Handler handler;
    /**
     * Sized to the waterfall by setConfig; after doLoad runs sortEntries, slot i lines up with
     * waterfall row i. It stays null until setConfig runs, and load, show, dismissShowing and the
     * getters return early while it is null.
     */
    public Entry[] entries;
    public TradPlusInterstitial.InterstitialAdListener adListener;
    /**
     * Receives the string action codes from doLoad, which calls it without a null check, so it
     * must be set before a load gets that far.
     */
    public LoadTracker.LoadActionListener loadActionListener;
    public AdCache.LoadListener loadListener;

    public OnAllInterstatitialLoadedStatusListener allLoadedListener;
    public String luid;
    private CanLoadListener canLoadListener;
    /**
     * The configured cache size as given; countCache holds the value actually used.
     */
    public int cacheNum;
    private String adType;
    public int waterfallSize;
    /**
     * Number of ready ads the cache aims to hold: the smaller of cacheNum and the waterfall size.
     */
    public int countCache;
    /**
     * Id of waterfall row 0, or null for an empty waterfall; when it equals "0", releaseEntry does
     * nothing and doLoad stops before loading.
     */
    private String firstWaterfallId;


    /**
     * Only stores the arguments; the cache cannot load or show until setConfig allocates entries.
     */
    public InterstitialCache(Context context, String luid, CanLoadListener canLoadListener) {
        this.context = context;
        this.luid = luid;
        this.canLoadListener = canLoadListener;
        this.handler = new Handler();
    }

    /**
     * Saves the frequency rule, derives countCache and renews every slot, then tells
     * canLoadListener that loading may start; calling it again replaces each Entry and drops any
     * interstitial it held.
     */
    public final void setConfig(final ConfigResponse response) {
        FrequencyUtils.getInstance().saveFrequency(context, response.getFrequency(), luid, PushMessageUtils.Type.EV_TRADPLUS.getValue());
        this.cacheNum = response.getCacheNum();
        waterfallSize = response.getWaterfall().size();
        if (response.getWaterfall().size() > 0) {
            firstWaterfallId = response.getWaterfall().get(0).getId();
        }


        // Example: cacheNum 3 with a 5-row waterfall gives countCache 3; cacheNum 8 with 5 rows
        // gives 5.
        if (cacheNum < waterfallSize) {
            this.countCache = cacheNum;
        } else {
            this.countCache = waterfallSize;
        }


        adType = response.getAdType();

        // An existing array is reused at its current length; only its slots are renewed.
        if (entries == null) {
            entries = new Entry[waterfallSize];
        }
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new Entry();
        }
        CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.UNITID_INIT_SUCCESS, luid);
        if (canLoadListener != null) {
            canLoadListener.canLoad();
        }
    }

    /**
     * Prepares slots for reuse and hands the real work to doLoad on the UI thread, passing the
     * response and requestId through unchanged.
     */
    public final void load(final ConfigResponse response, final String requestId) {
        if (entries == null) {
            return;
        }

        if (entries != null) {
            // Runs before the reset, so slots whose showing ad timed out are released with state
            // -1 and then put straight back to 0 below.
            removeTimeoutShowing();
            for (int i = 0; i < entries.length; i++) {
                // Released (-1) and dismissed (2) slots become 0, the only state doLoad will claim
                // for a new interstitial; state 1 slots keep their ad.
                if (entries[i].state == -1 || entries[i].state == 2) {
                    entries[i].state = 0;
                }
            }
        }

        // doLoad runs later on the UI thread, so load returns before any slot is filled.
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doLoad(InterstitialCache.this, response, requestId);
            }
        });
    }


    /**
     * Short-circuit or: when a timed-out showing ad was removed, the not-ready pass is skipped for
     * this call.
     */
    public final boolean removeTimeoutAds() {
        return removeTimeoutShowing() || removeTimeoutNotReady();
    }


    /**
     * Releases each ad that reports both a show timeout and still showing, marking its slot -1.
     */
    private boolean removeTimeoutShowing() {
        boolean hasRemove = false;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].interstitial != null) {
                if (entries[i].interstitial.isShowTimeOut() && entries[i].interstitial.isShowing()) {
                    LogUtil.ownShow("showing remove");
                    releaseEntry(entries[i].interstitial, -1);
                    hasRemove = true;
                }
            }
        }


        Log.i("timeout", "removeTimeoutInterstitialByShowStatus: " + hasRemove);
        return hasRemove;
    }

    /**
     * Releases ads that are not ready, not loading and not showing, marking their slots -1; ads
     * still loading are kept.
     */
    private boolean removeTimeoutNotReady() {
        boolean hasRemove = false;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                if (entries[i].interstitial != null) {
                    Log.i("timeout===", "removeTimeoutInterstitialByReady: " + entries[i].interstitial.isReady());

                    if (!entries[i].interstitial.isReady()) {
                        Log.i("timeout===", "removeTimeoutInterstitialByReady isloading: " + entries[i].interstitial.isLoadingState());
                        if (entries[i] != null) {
                            if (entries[i].interstitial != null) {
                                if (!entries[i].interstitial.isLoadingState() && !entries[i].interstitial.isShowing()) {
                                    releaseEntry(entries[i].interstitial, -1);
                                    Log.i("timeout===", "removeTimeoutInterstitialByReady: ");
                                    hasRemove = true;
                                }
                            }
                        }
                    }
                }
            }

        }

        Log.i("timeout", "removeTimeoutInterstitialByReady: " + hasRemove);
        return hasRemove;
    }

    /**
     * Returns the lowest index holding a ready ad, or -1. Non-ready, non-loading ads met before
     * that index are released on the way, so the call changes state; slots after the first ready
     * one are not examined.
     */
    private int findReadyIndex(){
        for (int i = 0;i < entries.length;i++){
            if(entries[i] != null){
                if(entries[i].interstitial != null){
                    if(entries[i].interstitial.isReady()){
                        return i;
                    }else{
                        if(!entries[i].interstitial.isLoadingState()){
                            releaseEntry(entries[i].interstitial,-1);
                        }

                    }
                }
            }

        }
        return -1;
    }
    /**
     * Chooses the slot to show. When slot 0 holds a ready ad whose channel name matches the fixed
     * name below, its eCPM is weighed against the configured eCPM of the first later ready slot.
     * Otherwise, or if a value fails to parse, findReadyIndex decides. Returns -1 when entries or
     * slot 0 is null.
     */
    private int findBestShowIndex(){
        int index;
        index = -1;
        if(entries != null && entries[0] != null){
            if(entries[0].interstitial != null && entries[0].interstitial.getChannelName().equals("Helium") && entries[0].interstitial.isReady()){
                try{
                    double currentEcpm = 0;
                    double heliumEcpm = Double.parseDouble(entries[0].interstitial.getEcpm());
                    // Stops at the first later ready slot with a non-empty eCPM; slots after it
                    // are never compared.
                    for (int i =1;i< entries.length;i++){
                        if(entries[i] != null){
                            TradPlusInterstitial interstitial;
                            interstitial = entries[i].interstitial;
                            if(interstitial != null && interstitial.isReady() && !TextUtils.isEmpty(interstitial.getAdSourceEcpm())){
                                currentEcpm = Double.parseDouble(interstitial.getAdSourceEcpm());
                                index = i;
                                break;
                            }

                        }
                    }

                    // Ties go to slot 0. Example: slot 0 at 2.5 and slot 3 at "1.8" gives 0; slot
                    // 3 at "3.0" gives 3. If no later slot qualified, currentEcpm stays 0, so any
                    // non-negative slot 0 eCPM wins.
                    if(heliumEcpm >= currentEcpm){
                        index = 0;
                    }

                }catch (Exception e){
                    // Unparsable or null eCPM text ends up here, and the plain first-ready rule
                    // decides.
                    index = findReadyIndex();
                }
            }else {
                index = findReadyIndex();
            }
        }
        return index;
    }


    /**
     * Drops timed-out ads, picks a slot with findBestShowIndex, tags the ad with the scene id and
     * shows it. Returns null when nothing is ready; an exception from show is only printed, and
     * the ad is still returned.
     */
    public final TradPlusInterstitial show(String sceneId) {
        TradPlusInterstitial interstitial = null;
        if (entries == null) {
            return null;
        }
        removeTimeoutAds();

        int index = findBestShowIndex();
        if (index == -1) {
            return null;
        }

        try {
            interstitial = entries[index].interstitial;
            interstitial.setAdSceneId(sceneId);
            new ShowTracker();
            interstitial.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return interstitial;
    }

    /**
     * Frees the first slot whose stored placementId equals the ad's ad-source placement id,
     * clearing its interstitial and setting the given state; doLoad stores the same row value on
     * both sides. Does nothing for a null ad, before setConfig, or when no slot matches.
     */
    public final void releaseEntry(TradPlusInterstitial interstitial, int state) {
        // With a first waterfall id of "0", slots are never freed; doLoad also refuses to load in
        // that case.
        if (TextUtils.equals(firstWaterfallId, "0")) {
            return;
        }

        if (interstitial == null || entries == null) {
            return;
        }
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                if (entries[i].interstitial != null && entries[i].placementId.equals(interstitial.getAdSourcePId())) {
                    entries[i].interstitial = null;
                    entries[i].state = state;
                    break;
                }
            }
        }
    }


    /**
     * Static, so the UI-thread runnable passes the cache in. Fills free slots up to countCache and
     * puts the slots back in waterfall order. It then reports an action code and, unless the cache
     * is full, the device is offline, the frequency check fails or the first id is "0", starts
     * loading each held ad that is not yet ready.
     */
    public static void doLoad(final InterstitialCache cache, final ConfigResponse response ,String requestId) {

        CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.LOAD_START, cache.luid);
        // countCache is 0 when the waterfall is empty or cacheNum is 0; the failure is reported
        // and no slot is touched.
        if (cache.countCache == 0) {
            SendMessageUtil.getInstance().sendLoadAdFailed(cache.context, cache.luid, requestId);
            return;
        }
        // Counts slots still holding an ad from an earlier load, so only the shortfall is created;
        // both loops read waterfall row i for every slot, so the response needs at least
        // entries.length rows.
        int currentCache = 0;

        for (int i = 0; i < cache.entries.length; i++) {
            WaterfallBean waterfallBean = response.getWaterfall().get(i);
            if (cache.entries[i].interstitial != null) {
                currentCache++;
                TradPlusInterstitialConstants.isHeaderBiddingType(waterfallBean.getNew_sort_type());
            }
        }
        for (int i = 0; i < cache.entries.length; i++) {
            // Checked at every slot: once the held count reaches countCache, the remaining slots
            // only get their placement id refreshed. Example: countCache 2 and five free slots
            // gives new ads in slots 0 and 1, while slots 2 to 4 just record their row ids.
            if (currentCache == cache.countCache) {
                cache.entries[i].placementId = response.getWaterfall().get(i).getAdsource_placement_id();
            } else {
                WaterfallBean waterfallBean = response.getWaterfall().get(i);
                if (TradPlusInterstitialConstants.isHeaderBiddingType(waterfallBean.getNew_sort_type())
                        || !TradPlusInterstitialConstants.isHeaderBiddingType(waterfallBean.getNew_sort_type())) {
                    // Each new ad carries the whole response plus its row's eCPM, bean, request id
                    // and channel name.
                    TradPlusInterstitial interstitial = new TradPlusInterstitial(cache.context, cache.luid);
                    interstitial.getInterstitialView().getAdViewController().configResponse = response;
                    interstitial.setAdSourceEcpm(response.getWaterfall().get(i).getEcpm() + "");
                    interstitial.setWaterfallBean(response.getWaterfall().get(i));
                    interstitial.setRequestId(requestId);
                    interstitial.setChannelName(waterfallBean.getName());
                    int position = -1;
                    // Only a state 0 slot is claimed and moved to 1; otherwise position stays -1
                    // and the ad built here is never stored.
                    if (cache.entries[i].state == 0) {
                        cache.entries[i].state = 1;
                        position = i;

                    }
                    interstitial.setAdPosition(position);
                    // Loaded, shown, clicked and rewarded events go to cache.adListener when it is
                    // set; load-start and failure events are dropped.
                    interstitial.setInterstitialAdListener(new TradPlusInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoad(TradPlusInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialLoaded(TradPlusInterstitial interstitial) {
                            if (cache.adListener != null) {
                                cache.adListener.onInterstitialLoaded(interstitial);
                            }
                        }

                        @Override
                        public void onInterstitialFailed(TradPlusInterstitial interstitial, TPError tradPlusErrorCode) {
                        }

                        @Override
                        public void onInterstitialShown(TradPlusInterstitial interstitial) {
                            if (cache.adListener != null) {
                                cache.adListener.onInterstitialShown(interstitial);
                            }

                        }

                        @Override
                        public void onInterstitialClicked(TradPlusInterstitial interstitial) {

                            if (cache.adListener != null) {
                                cache.adListener.onInterstitialClicked(interstitial);
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(TradPlusInterstitial interstitial) {
                            // Releasing first leaves the slot in state 2, free for the next load,
                            // even when no listener is set.
                            cache.releaseEntry(interstitial, 2);
                            if (cache.adListener != null) {
                                LogUtil.ownShow("Dismiss 333333333333333333333333333333333");
                                cache.adListener.onInterstitialDismissed(interstitial);
                            }
                        }

                        @Override
                        public void onInterstitialRewarded(TradPlusInterstitial interstitial, String label, int amount) {
                            if (cache.adListener != null) {
                                cache.adListener.onInterstitialRewarded(interstitial, label, amount);
                            }
                        }
                    });

                    // Both ids come from the claimed row; the ad-source id set here is what
                    // releaseEntry later matches against the slot's placementId.
                    String adsourceId = "";
                    if (position >= 0) {
                        adsourceId = response.getWaterfall().get(position).getAdsource_placement_id();
                    }
                    interstitial.setAdSourcePId(adsourceId);
                    if (position >= 0) {
                        // For these two waterfall ids the ad-source placement id becomes the ad's
                        // placement id; every other row uses the placement id from its config.
                        if (response.getWaterfall().get(position).getId().equals("22") || response.getWaterfall().get(position).getId().equals("26")) {
                            interstitial.setPlacementId(response.getWaterfall().get(position).getAdsource_placement_id());
                        } else {
                            interstitial.setPlacementId(response.getWaterfall().get(position).getConfig().getPlacementId());
                        }
                    }

                    if (position != -1) {
                        // Storing the ad raises the held count that the check at the next slot
                        // compares with countCache.
                        cache.entries[position].interstitial = interstitial;
                        cache.entries[position].placementId = position >= 0 ? response.getWaterfall().get(position).getAdsource_placement_id() : "";
                        currentCache++;
                    }
                }
            }
        }

        // Puts slots back in waterfall order before the counting and loading below.
        cache.sortEntries(response);
        // Counts ads that are ready now or have just become ready; this count, not the held count,
        // decides whether loading is needed.
        int currentLoaded = 0;
        for (Entry entry : cache.entries) {
            if (entry != null) {
                if (entry.interstitial != null && (entry.interstitial.isReady() || entry.interstitial.justReady())) {
                    currentLoaded++;
                }
            }

        }
        final LoadRequest loadRequest = new LoadRequest(cache.context, PushMessageUtils.PushStatus.EV_LOAD_AD.getValue());
        loadRequest.setLuid(cache.luid);
        loadRequest.setRequestId(requestId);


        // The network is checked before the full-cache test, so an offline device reports only
        // that code even when the cache is full.
        if (!DeviceUtils.isNetworkAvailable(cache.context)) {
            cache.loadActionListener.onLoadAction("7", requestId); // 网络错误
            return;
        }
        if (currentLoaded == cache.countCache) {
            if (cache.adListener != null) {
                // The loaded event carries a new, unloaded TradPlusInterstitial rather than one of
                // the cached ads.
                cache.adListener.onInterstitialLoaded(new TradPlusInterstitial(cache.context, cache.luid));
            }
            cache.loadActionListener.onLoadAction("8", requestId);// 缓存已经达到最大数量，不再加载
        } else {
            // Frequency is checked only when more ads are needed.
            if (!FrequencyUtils.getInstance().needFrequencyShow(cache.context, cache.luid, PushMessageUtils.Type.EV_TRADPLUS.getValue())) {
                cache.loadActionListener.onLoadAction("4", requestId);// 超频
                return;
            }

            if (cache.firstWaterfallId.equals("0")) {
                cache.loadActionListener.onLoadAction("9", requestId);// 第一家adsource的id为0
                return;
            }
            cache.loadActionListener.onLoadAction("1", requestId);// 开始加载
            // Loads only held ads that are not ready; slots that got only a placement id have no
            // ad and are skipped.
            for (Entry entry : cache.entries) {
                if (entry != null) {
                    if (entry.interstitial != null && !entry.interstitial.isReady()) {
                        new LoadTracker();
                        if (entry.interstitial != null) {
                            entry.interstitial.load();
                        }
                    }
                }

            }

        }
    }

    /**
     * Tallies slots by state: state 0 counts only on header-bidding rows, and state 1 counts only
     * when its ad's state object exists and reports ready. State 2 counts as shown and anything
     * else as failed. True when the ready count equals countCache, or when the tally equals both
     * the array length and waterfallSize. Example: 4 slots, countCache 2, with states 1 (ready),
     * -1, 2 and 0 on a non-bidding row gives 1+1+1+0=3, so false.
     */
    public final boolean isCacheFull(ConfigResponse configResponse) {
        int isReadyCount = 0;
        int failedCount = 0;
        int showendCount = 0;
        int unBiddingSuccessCount = 0;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].state == 0) {
                WaterfallBean waterfallBean = configResponse.getWaterfall().get(i);
                if (TradPlusInterstitialConstants.isHeaderBiddingType(waterfallBean.getNew_sort_type())) {
                    unBiddingSuccessCount++;
                }
            } else if (entries[i].state == 1) {
                if (entries[i] != null) {
                    if (entries[i].interstitial != null) {
                        if (entries[i].interstitial.mCurrentInterstitialState != null) {
                            if (entries[i].interstitial.isReadyState()) {
                                isReadyCount++;
                            }
                        }
                    }
                }
            } else if (entries[i].state == 2) {
                showendCount++;
            } else {
                failedCount++;
            }
        }


        LogUtil.ownShow("isReadyCount = " + isReadyCount + " failedCount = " + failedCount + " showendCount = " + showendCount + " unBiddingSuccessCount = " + unBiddingSuccessCount);
        if (isReadyCount == countCache) {
            return true;
        }
        if (isReadyCount + failedCount + showendCount + unBiddingSuccessCount == entries.length && isReadyCount + failedCount + showendCount + unBiddingSuccessCount == waterfallSize) {

            return true;
        } else {
            return false;
        }

    }

    /**
     * Same tally, but every state 1 slot counts as ready whether or not its ad has loaded, and the
     * all-tallied case also needs at least one ready slot. Example: states 1, -1, -1 with
     * countCache 2 gives 1+2=3 of 3 slots, so true.
     */
    public final boolean isCacheSatisfied(ConfigResponse configResponse) {
        int isReadyCount = 0;
        int failedCount = 0;
        int showendCount = 0;
        int unBiddingSuccessCount = 0;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].state == 0) {
                WaterfallBean waterfallBean = configResponse.getWaterfall().get(i);
                if (TradPlusInterstitialConstants.isHeaderBiddingType(waterfallBean.getNew_sort_type())) {
                    unBiddingSuccessCount++;
                }
            } else if (entries[i].state == 1) {
                isReadyCount++;
            } else if (entries[i].state == 2) {
                showendCount++;
            } else {
                failedCount++;
            }
        }


        LogUtil.ownShow("isReadyCount = " + isReadyCount + " failedCount = " + failedCount + " showendCount = " + showendCount + " unBiddingSuccessCount = " + unBiddingSuccessCount);
        if (isReadyCount == countCache) {
            return true;
        }
        if (failedCount + isReadyCount + showendCount + unBiddingSuccessCount == entries.length && isReadyCount > 0) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * True only when the number of ready ads equals countCache exactly; fewer or more gives false.
     */
    public final boolean isAllReady() {
        int readyCount = 0;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                if (entries[i].interstitial != null) {
                    if (entries[i].interstitial.isReady()) {
                        readyCount++;
                    }
                }
            }
        }
        LogUtil.ownShow("all ready  readyCount = " + readyCount + " mCountCache = " + countCache);
        return readyCount == countCache;
    }


    /**
     * Returns the first ready ad in slot order. Any earlier slot whose ad is neither ready nor
     * loading is released with state -1 during the scan, so a null result may still have freed
     * slots.
     */
    public final TradPlusInterstitial getFirstReady() {
        if (entries != null && entries.length > 0) {
            for (Entry entry : entries) {
                if (entry != null) {
                    if (entry.interstitial != null) {
                        if (entry.interstitial.isReady()) {
                            return entry.interstitial;
                        }
                    }
                }
                if (entry != null) {
                    if (entry.interstitial != null && !entry.interstitial.isLoadingState()) {
                        releaseEntry(entry.interstitial, -1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like getFirstReady, but drops timed-out ads first; an exception during the scan is printed,
     * and whatever was found so far, possibly null, is returned.
     */
    public final TradPlusInterstitial getReadyInterstitial() {
        DeviceUtils.isMainThread();
        TradPlusInterstitial interstitial = null;
        if (entries == null) {
            return null;
        }
        removeTimeoutAds();

        try {
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null) {
                    if (entries[i].interstitial != null) {
                        if (entries[i].interstitial.isReady()) {
                            interstitial = entries[i].interstitial;
                            break;
                        } else {
                            if (entries[i] != null) {
                                if (entries[i].interstitial != null && !entries[i].interstitial.isLoadingState()) {
                                    releaseEntry(entries[i].interstitial, -1);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return interstitial;
    }


    /**
     * Builds a text report with two lines per waterfall row. The first gives eCPM, a Y/N readiness
     * flag, the name and the config placement id; the second gives the screen orientation and,
     * when available, the ad's configured direction. Slots are read by row index, so the waterfall
     * must be no longer than entries.
     */
    public final String buildDebugInfo(ConfigResponse configResponse) {
        String errorInfo = "";
        if (configResponse != null) {
            for (int i = 0; i < configResponse.getWaterfall().size(); i++) {
                errorInfo += "----------------------\n";
                errorInfo += ("ecpm = " + configResponse.getWaterfall().get(i).getEcpm());
                String placementId = configResponse.getWaterfall().get(i).getConfig().getPlacementId();
                String customName = configResponse.getWaterfall().get(i).getName();
                // N is reported for rows whose slot has no ad, view or view controller.
                if (entries[i] != null && entries[i].interstitial != null && entries[i].interstitial.getInterstitialView() != null && entries[i].interstitial.getInterstitialView().getAdViewController() != null) {
                    errorInfo += ((entries[i].interstitial.isReady() ? "Y" : "N") + " -- customName: " + customName + " - placementId: " + placementId);
                } else {
                    errorInfo += ("N -- customName: " + customName + " - placementId: " + placementId);
                }
                errorInfo += "\n";
                if (entries[i] != null && entries[i].interstitial != null && entries[i].interstitial.getInterstitialView() != null && entries[i].interstitial.getInterstitialView().getAdViewController().configResponse != null) {
                    errorInfo += ("检测屏幕" + (!DeviceUtils.isScreenLandscapeOrientation(context) ? "竖屏" : "横屏") + "screenOrientation = " + DeviceUtils.getScreenOrientationToString(context) + " direction = " + DeviceUtils.getScreenOrientationToString(entries[i].interstitial.getInterstitialView().getAdViewController().getWaterfallConfig(entries[i].interstitial.getInterstitialView().getAdViewController().configResponse).getDirection()) + "\n");
                } else {
                    errorInfo += ("检测屏幕" + (!DeviceUtils.isScreenLandscapeOrientation(context) ? "竖屏" : "横屏") + "screenOrientation = " + DeviceUtils.getScreenOrientationToString(context) + " direction = 未知,失败已销毁\n");
                }
            }
        } else {
            // A null config yields only a fixed failure message.
            errorInfo = "config获取失败";
        }
        return errorInfo;


    }

    /**
     * Sends a dismissed event to adListener for each ad still showing; slots and states are left
     * as they are, so nothing is freed here.
     */
    public final void dismissShowing() {
        if (entries == null) {
            return;
        }
        try {
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null) {
                    if (entries[i].interstitial != null && entries[i].interstitial.isShowing()) {
                        LogUtil.ownShow("ondestroy dismiss");
                        if (adListener != null) {
                            adListener.onInterstitialDismissed(entries[i].interstitial);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves each entry to the waterfall position whose ad source placement id it holds
    private void sortEntries(ConfigResponse configResponse) {
        if(entries == null){
            return;
        }
        // Example: if slot 0 holds row 2's placement id, slots 0 and 2 swap; slots whose id
        // matches no row stay where they are.
        for (int i = 0;i< entries.length;i++){
            Entry entry = entries[i];
            for (int j = 0;j < configResponse.getWaterfall().size();j++){
                String placementId = configResponse.getWaterfall().get(j).getAdsource_placement_id();
                if(entry != null){
                    if(TextUtils.equals(entry.placementId,placementId)){
                        entries[i] = entries[j];
                        entries[j] = entry;
                    }

                }
            }
        }
    }

    /**
     * Per-slot record. In this code state 0 means free for doLoad, 1 claimed by doLoad, 2
     * dismissed, and -1 released after a timeout or a non-ready, non-loading ad. placementId is
     * the row's ad-source placement id, used by releaseEntry and sortEntries.
     */
    public final class Entry {
        public int state;
        public TradPlusInterstitial interstitial;
        public String placementId;
    }

}
