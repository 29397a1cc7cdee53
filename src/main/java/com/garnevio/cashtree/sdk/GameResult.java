package com.garnevio.cashtree.sdk;

/**
 * Game outcomes; the label is the path segment after "/result/".
 */
public enum GameResult {
    /**
     * The tests expect the paths /result/win and /result/lose built from these labels.
     */
    Win("win"),
    Lose("lose"),
    Draw("draw");

    private final String label;

    GameResult(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
