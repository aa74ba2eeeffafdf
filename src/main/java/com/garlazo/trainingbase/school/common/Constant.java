/*
 * Holds fixed limits used elsewhere: group name and notice lengths, the poke message length, and a
 * one-minute minimum gap between poke messages, in milliseconds.
 */
package com.garlazo.trainingbase.school.common;

/**
 * 规定的常量
 *
 */
public class Constant {

    public static final int GROUP_NAME_EMOJI_MIN_LENGTH = 4;//每个emoji的最小占位数为2，因此，4个emoji的长度为8
    public static final int GROUP_NAME_MIN_LENGTH = 2;
    public static final int GROUP_NAME_MAX_LENGTH = 10;
    public static final int GROUP_NOTICE_MAX_LENGTH = 100;

    /**
     * Caps poke message length; the interval below separately limits how often a poke may be sent.
     */
    public static final int POKE_MESSAGE_MEX_LENGTH = 20;
    /**
     * 发送拍一拍消息的时间间隔，多久只可以发送一条拍一拍消息,单位ms, 1min
     */
    public  static final long POKE_MESSAGE_INTERVAL = 60 * 1000;

}
