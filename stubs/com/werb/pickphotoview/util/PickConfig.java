package com.werb.pickphotoview.util;

/**
 * Stand-in for the werb photo picker's constants (see com.werb.pickphotoview.PickPhotoView).
 */
public class PickConfig {

    public static final PickConfig INSTANCE = new PickConfig();

    public int getPICK_PHOTO_DATA() {
        return 0x5521;
    }

    public String getINTENT_IMG_LIST_SELECT() {
        return "intent_img_list_select";
    }

    public String getINTENT_PICK_SIZE() {
        return "intent_pick_size";
    }
}
