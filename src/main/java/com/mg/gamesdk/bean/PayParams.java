/*
 * Plain order fields held as strings; totalFee must parse as an int for partner reporting.
 */
package com.mg.gamesdk.bean;

public class PayParams {
	public String serverId;
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String totalFee;
	public String ext;
	public String cpOrderNum;
}
