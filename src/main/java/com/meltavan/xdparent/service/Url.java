package com.meltavan.xdparent.service;

/**
 * 所有接口
 *
 */

public class Url {
    /*服务器路径*/
    public static String service="http://edu-portal.example";
    /*家长版检查版本更新*/
    public static String parent_up="/meltavan-edu-service/util/update?platform=Android-parent";
    /*教师版检查版本更新*/
    public static String teacher_up="/meltavan-edu-service/util/update?platform=Android-teacher";
    /*家长版登录页*/
    public static String parent="/webapp-parent/login.html";
    /*家长版首页*/
    public static String parent_home="/webapp-parent/courseIntro.html?fromLogin=true";
    /*教师版登录页*/
    public static String teacher="/webapp-teacher/login.html";
    /*教师版首页*/
    public static String teacher_home="/webapp-teacher/courseIntro.html";

}
