/*
 * Lets a holder rebuild a fragment's grid from its current Shared list.
 */
package com.zenlenix.naturedualphoto.Fragments;

public interface UpdateFragment {
    public void refreshpage();
}
