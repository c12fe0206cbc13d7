/*
 * Empty user holder handed to partners at login.
 */
package com.mg.sdkplugin.bean;

public class UserInfo {
}
