/*
 * Holds data about one monitored ad interaction: a link type and monitor link, a transfer type,
 * exposure and play durations, and the screen points where a touch went down and up. The setters
 * return the instance for chaining, and toString lists every field on its own line.
 */
package cn.jiguang.ads.core;

public class MonitorEvent {
  public int transferType = -1;
  public long exposureDuration;
  /**
   * playDuration has no getter or setter, so it is read and written only as a public field.
   */
  public long playDuration;
  /**
   * The touch coordinates and transferType start at -1, so an unset value differs from a real 0;
   * the durations and linkType start at 0.
   */
  public int touchDownX = -1;
  public int touchDownY = -1;
  public int touchUpX = -1;
  public int touchUpY = -1;
  public int linkType;
  public String monitorLink;

  public MonitorEvent setLinkType(int linkType) {
    this.linkType = linkType;
    return this;
  }

  public int getLinkType() {
    return linkType;
  }

  public String getMonitorLink() {
    return monitorLink;
  }

  public int getTouchDownX() {
    return touchDownX;
  }

  public int getTouchDownY() {
    return touchDownY;
  }

  public int getTouchUpX() {
    return touchUpX;
  }

  public int getTouchUpY() {
    return touchUpY;
  }

  public int getTransferType() {
    return transferType;
  }

  @Override
  public String toString() {
    // The text opens with the label JAdMonitorEvent instead of this class's own name.
    return "\n JAdMonitorEvent{\n"
      + " linkType=" + linkType + ", \n"
      + " monitorLink=" + monitorLink + ", \n"
      + " transferType=" + transferType + ", \n"
      + " exposureDuration=" + exposureDuration + ", \n"
      + " playDuration=" + playDuration + ", \n"
      + " touchDownX=" + touchDownX + ", \n"
      + " touchDownY=" + touchDownY + ", \n"
      + " touchUpX=" + touchUpX + ", \n"
      + " touchUpY=" + touchUpY
      + "}";
  }

  public MonitorEvent setMonitorLink(String monitorLink) {
    this.monitorLink = monitorLink;
    return this;
  }

  public MonitorEvent setTouchDownX(int touchDownX) {
    this.touchDownX = touchDownX;
    return this;
  }

  public MonitorEvent setTouchDownY(int touchDownY) {
    this.touchDownY = touchDownY;
    return this;
  }

  public MonitorEvent setTouchUpX(int touchUpX) {
    this.touchUpX = touchUpX;
    return this;
  }

  public MonitorEvent setTouchUpY(int touchUpY) {
    this.touchUpY = touchUpY;
    return this;
  }

  public MonitorEvent setTransferType(int transferType) {
    this.transferType = transferType;
    return this;
  }

  public long getExposureDuration() {
    return exposureDuration;
  }

  public MonitorEvent setExposureDuration(long exposureDuration) {
    this.exposureDuration = exposureDuration;
    return this;
  }
}
