package com.garnevio.cashtree.sdk;

/**
 * Event types; the label is the path segment after "/track/".
 */
public enum Events {
    /**
     * The tests expect the paths /track/launch and /track/custom built from these labels.
     */
    Launch("launch"),
    Custom("custom");

    private final String label;

    Events(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
