/*
 * Holds one promoted app tile: a display name, a link string that MoreAppsAdapter appends to a
 * market details URI as the id, and an int drawable resource for the icon.
 */
package com.zenlenix.naturedualphoto.Category;

public class MoreAppsItems
{
	String str_AppName = "";
	String str_AppLink = "";
	int str_AppICon = 0;

	public String getStr_AppName() {
		return str_AppName;
	}

	public void setStr_AppName(String str_appName) {
		this.str_AppName = str_appName;
	}

	public String getStr_AppLink() {
		return str_AppLink;
	}

	public void setStr_AppLink(String str_appLink) {
		this.str_AppLink = str_appLink;
	}

	public int getStr_AppICon() {
		return str_AppICon;
	}

	public void setStr_AppICon(int str_appICon) {
		this.str_AppICon = str_appICon;
	}
}
