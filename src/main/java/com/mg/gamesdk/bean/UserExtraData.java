/*
 * Plain role fields that the server's role submission receives as they stand.
 */
package com.mg.gamesdk.bean;

public class UserExtraData {
	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String updateTime;
}
