package com.velvidex.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.velvidex.base";
    public static final String BUILD_TYPE = "release";
    public static final String JENKINS_PARAMS = "{init_ks_sdk_when_lock:0,BUILD_USER:group5,BRANCH:g5-fangkuaiyoufu,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-ks,version_code:1120,version_name:1.1.2,STR_DESC:-,BUILD_NUMBER:558,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}";
    public static final String DEBUG_PWD = "DEBUG_PASSWORD_PLACEHOLDER";
    }
