package com.gallatia.mania.blast.puzzle.free.adboost.model;

/**
 * The layout template chosen for an ad type (config cfg.styles: name to template number, such as
 * "native": "n1", "banner": "b1").
 */
public class ConditionStyle {
    private final String templateNumber;

    ConditionStyle(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    /**
     * Never null, since callers switch on it (AdConfig gives it from optString); "" picks the
     * default layout like any unknown value.
     */
    public String getTemplateNumber() {
        return templateNumber;
    }
}
