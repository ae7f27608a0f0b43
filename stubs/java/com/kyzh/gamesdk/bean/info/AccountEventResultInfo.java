/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk.bean.info;

public class AccountEventResultInfo {
    private final int eventType;
    private final PlayerInfo playerInfo;

    public AccountEventResultInfo(int eventType, PlayerInfo playerInfo) {
        this.eventType = eventType;
        this.playerInfo = playerInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }
}
