/*
 * Shared string keys for passing data between activities: the extra names for the entry transition
 * and the data Bundle, and the transition names that AnimationEvent recognises.
 */
package com.meltavan.core.utils;

/**
 * app中共有键值
 *
 */

public class Key {
    /*Intent跳转时启动动画*/
    public static final String EXTRA_TRANSITION="EXTRA_TRANSITION";
    /*Activity的过度动画*/
    public static final String TRANSITION_EXPLODE="EXPLODE";
    /**
     * Each value is matched in AnimationEvent against the transition extra to pick a transition
     * resource.
     */
    public static final String TRANSITION_EXPLODE_BOUNCE="EXPLODE_BOUNCE";
    public static final String TRANSITION_FADE_FAST="FADE_FAST";
    public static final String TRANSITION_FADE_SLOW="FADE_SLOW";
    public static final String TRANSITION_SLIDE_BOTTOM="SLIDE_BOTTOM";
    public static final String TRANSITION_SLIDE_RIGHT="SLIDE_RIGHT";

    /*Activity传递数据的键和值*/
    public static final String INTENT_ID="INTENT_ID";
    /**
     * setIntent and ItemOnClick store the passed Bundle under this key, and getIn reads it back.
     */
    public static final String INTENT_KEY="INTENT_KEY";
}
