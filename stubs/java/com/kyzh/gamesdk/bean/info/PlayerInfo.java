/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk.bean.info;

public class PlayerInfo {
    private final String playerId;
    private final String token;

    public PlayerInfo(String playerId, String token) {
        this.playerId = playerId;
        this.token = token;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getToken() {
        return token;
    }
}
