/*
 * Holds the role report that the game passes to the user plugin's submitExtraData; dataType picks
 * the event. The tests expect types 1 to 6 to give five reports, with ids 3, 4, 1, 5 and 7, so one
 * type sends none.
 */
package com.belbetor.sdk;

/**
 * The game's role data and the kind of event it is reported for.
 */
public class BelbeTorUserExtraData {
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * Role level is text here but an int in BelbeTorPayParams, while server id is an int here but
     * text there; a caller filling both from the same role must convert between them.
     */
    private String roleLevel;
    private String power;
    private int serverID;
    private String serverName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
