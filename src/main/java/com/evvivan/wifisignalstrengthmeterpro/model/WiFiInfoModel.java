/*
 * Pairs an int icon with a header and a description string. The constructor and both string
 * setters pass their argument through Guard.notNull before storing it, while the icon is stored
 * without any check.
 */
package com.evvivan.wifisignalstrengthmeterpro.model;

import unnamed.Guard;

public final class WiFiInfoModel {
  private int icon;
  private String header;
  private String des;

  public final int getIcon() {
    return this.icon;
  }

  public final void setIcon(int icon) {
    this.icon = icon;
  }

  public final String getHeader() {
    return this.header;
  }

  public final void setHeader(String header) {
    Guard.notNull(header, "<set-?>");
    this.header = header;
  }

  public final String getDes() {
    return this.des;
  }

  public final void setDes(String des) {
    Guard.notNull(des, "<set-?>");
    this.des = des;
  }

  public WiFiInfoModel(int icon, String header, String des) {
    Guard.notNull(header, "header");
    Guard.notNull(des, "des");
    this.icon = icon;
    this.header = header;
    this.des = des;
  }
}
