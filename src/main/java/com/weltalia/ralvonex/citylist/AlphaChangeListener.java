package com.weltalia.ralvonex.citylist;

public interface AlphaChangeListener {
    /**
     * Receives the letter touched on the QuickAlphabeticBar.
     */
    public void onAlphaChanged(String letter);
}
