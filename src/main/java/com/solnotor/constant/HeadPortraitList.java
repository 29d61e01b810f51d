package com.solnotor.constant;

import com.solnotor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Avatar pictures (mipmap ids) by number: 0 is the default picture, 1 and up are the choices
 * offered in the picture grid.
 */
public class HeadPortraitList {

    public static final Map<Integer, Integer> portraitMap = new HashMap<Integer, Integer>();

    static {
        portraitMap.put(0, R.mipmap.head_portrait_0);
        portraitMap.put(1, R.mipmap.head_portrait_1);
        portraitMap.put(2, R.mipmap.head_portrait_2);
        portraitMap.put(3, R.mipmap.head_portrait_3);
        portraitMap.put(4, R.mipmap.head_portrait_4);
    }
}
