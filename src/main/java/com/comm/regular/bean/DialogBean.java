package com.comm.regular.bean;

import java.util.List;

/**
 * What a regular dialog shows: texts, highlighted words, the permissions its OK button asks for,
 * and its colours and backgrounds (resource ids; 0 keeps the layout's).
 */
public class DialogBean {
    public String title;
    public String content;
    public String ok;
    public String cancel;
    public String permissionTips;
    public String[] highLightText;
    public String[] permissions;
    public List<RegularIconBean> icons;
    public int icon;
    public boolean isShowTitleIcon;
    public boolean isSetting;
    public boolean isBlur;
    public boolean isOpenSuspend;
    public boolean isThemeHighLight;
    public int titleColor;
    public int contentColor;
    public int okColor;
    public int cancelColor;
    public int cancelNormalColor;
    public int bigBackground;
    public int smallBackground;
    public int threeBackground;
}
