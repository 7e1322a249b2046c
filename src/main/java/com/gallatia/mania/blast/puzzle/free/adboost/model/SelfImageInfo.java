package com.gallatia.mania.blast.puzzle.free.adboost.model;

import java.io.Serializable;

/**
 * One image of a self-promoted app. type "l" is the large image that native, medium-rectangle and
 * interstitial ads show; imgurl is the path as the config gives it, resolved through
 * Constant.getUrlResource when loaded.
 */
public class SelfImageInfo implements Serializable {
    public String type;
    public String imgurl;
}
