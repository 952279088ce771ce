/*
 * Lists three stores, each tagged with an integer code, and detect picks one of them by checking
 * which code equals 0.
 */
package com.mivorio.dev136619.app224259;

public enum AppStore {
    GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

    /**
     * Checks the stores in declaration order and returns the first one whose code is 0, falling
     * back to GOOGLE_PLAY; with the codes above, that is GOOGLE_PLAY.
     */
    public static AppStore detect() {
        return GOOGLE_PLAY.code == 0
                ? GOOGLE_PLAY
                : AMAZON_APP_STORE.code == 0
                    ? AMAZON_APP_STORE
                    : SAMSUNG_APP_STORE.code == 0
                        ? SAMSUNG_APP_STORE
                        : GOOGLE_PLAY;
    }

    private AppStore(int code) {
        this.code = code;
    }

    private final int code;
}
