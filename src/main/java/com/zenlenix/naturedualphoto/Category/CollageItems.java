/*
 * Holds one collage tile: a name and an int icon that CollageAdapter passes to setImageResource;
 * CollageAdapter does not display the name.
 */
package com.zenlenix.naturedualphoto.Category;

public class CollageItems
{
	String str_AppName = "";
	int str_AppICon = 0;

	public String getStr_AppName() {
		return str_AppName;
	}

	public void setStr_AppName(String str_AppName) {
		this.str_AppName = str_AppName;
	}

	public int getStr_AppICon() {
		return str_AppICon;
	}

	public void setStr_AppICon(int str_appICon) {
		this.str_AppICon = str_appICon;
	}
}
