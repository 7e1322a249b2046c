package com.gallatia.mania.blast.puzzle.free.adboost;

/**
 * Common contract for ad placements; load results go to each type's own listener.
 */
interface Ad {

    /**
     * 获取placementId
     *
     * @return placementId
     */
    String getPlacementId();

    /**
     * 加载广告
     */
    void loadAd();

    /**
     * 销毁广告
     */
    void destroy();
}
