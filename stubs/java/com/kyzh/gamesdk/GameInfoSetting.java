/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk;

public class GameInfoSetting {
    private final String gameId;
    private final String gameKey;
    private final String payKey;

    public GameInfoSetting(String gameId, String gameKey, String payKey) {
        this.gameId = gameId;
        this.gameKey = gameKey;
        this.payKey = payKey;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameKey() {
        return gameKey;
    }

    public String getPayKey() {
        return payKey;
    }
}
