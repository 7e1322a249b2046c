package com.gallatia.mania.blast.puzzle.free.adboost.model;

/**
 * The layout template chosen for an ad type (config cfg.styles: name to template number, such as
 * "native": "n1", "banner": "b1").
 */
public class ConditionStyle {
    public String name;
    private final String templateNumber;

    ConditionStyle(String name, String templateNumber) {
        this.name = name;
        this.templateNumber = templateNumber;
    }

    /**
     * Never null, since callers switch on it; "" picks the default layout like any unknown value.
     */
    public String getTemplateNumber() {
        return templateNumber == null ? "" : templateNumber;
    }
}
