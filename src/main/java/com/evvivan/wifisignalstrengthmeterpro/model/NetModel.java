/*
 * Holds the readings for one network in eleven mutable fields: an SSID, a title, a float RSSI with
 * its unit, an integer percentage, and text for link speed, frequency, channel, network class and
 * downstream and upstream bandwidth. The full constructor and every string setter pass their value
 * through Guard.notNull before storing it, while the float and int fields take any value. The mask
 * constructor picks a default for each argument and forwards to the full constructor, and the
 * no-argument constructor calls it with every bit set.
 */
package com.evvivan.wifisignalstrengthmeterpro.model;

import unnamed.DefaultsMarker;
import unnamed.Guard;

public final class NetModel {
  private String ssid;
  private String title;
  /**
   * Stored as given with no range check; the default path sets 0.0F.
   */
  private float rssi;
  private String rssiUnit;
  /**
   * Any int is accepted, and nothing here clamps it to a percentage range; the default path sets
   * 0.
   */
  private int percentage;
  private String linkSpeed;
  private String frequency;
  private String channel;
  private String networkClass;
  private String linkDownstreamBandwidthMbps;
  private String linkUpstreamBandwidthMbps;

  public final String getSsid() {
    return this.ssid;
  }

  public final void setSsid(String ssid) {
    Guard.notNull(ssid, "<set-?>");
    this.ssid = ssid;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setTitle(String title) {
    Guard.notNull(title, "<set-?>");
    this.title = title;
  }

  public final float getRssi() {
    return this.rssi;
  }

  public final void setRssi(float rssi) {
    this.rssi = rssi;
  }

  public final String getRssiUnit() {
    return this.rssiUnit;
  }

  public final void setRssiUnit(String rssiUnit) {
    Guard.notNull(rssiUnit, "<set-?>");
    this.rssiUnit = rssiUnit;
  }

  public final int getPercentage() {
    return this.percentage;
  }

  public final void setPercentage(int percentage) {
    this.percentage = percentage;
  }

  public final String getLinkSpeed() {
    return this.linkSpeed;
  }

  public final void setLinkSpeed(String linkSpeed) {
    Guard.notNull(linkSpeed, "<set-?>");
    this.linkSpeed = linkSpeed;
  }

  public final String getFrequency() {
    return this.frequency;
  }

  public final void setFrequency(String frequency) {
    Guard.notNull(frequency, "<set-?>");
    this.frequency = frequency;
  }

  public final String getChannel() {
    return this.channel;
  }

  public final void setChannel(String channel) {
    Guard.notNull(channel, "<set-?>");
    this.channel = channel;
  }

  public final String getNetworkClass() {
    return this.networkClass;
  }

  public final void setNetworkClass(String networkClass) {
    Guard.notNull(networkClass, "<set-?>");
    this.networkClass = networkClass;
  }

  public final String getLinkDownstreamBandwidthMbps() {
    return this.linkDownstreamBandwidthMbps;
  }

  public final void setLinkDownstreamBandwidthMbps(String linkDownstreamBandwidthMbps) {
    Guard.notNull(linkDownstreamBandwidthMbps, "<set-?>");
    this.linkDownstreamBandwidthMbps = linkDownstreamBandwidthMbps;
  }

  public final String getLinkUpstreamBandwidthMbps() {
    return this.linkUpstreamBandwidthMbps;
  }

  public final void setLinkUpstreamBandwidthMbps(String linkUpstreamBandwidthMbps) {
    Guard.notNull(linkUpstreamBandwidthMbps, "<set-?>");
    this.linkUpstreamBandwidthMbps = linkUpstreamBandwidthMbps;
  }

  /**
   * All nine string arguments go through Guard.notNull before any field is assigned; rssi and
   * percentage are primitives and get no check.
   */
  public NetModel(String ssid, String title, float rssi, String rssiUnit, int percentage, String linkSpeed, String frequency, String channel, String networkClass, String linkDownstreamBandwidthMbps, String linkUpstreamBandwidthMbps) {
    Guard.notNull(ssid, "ssid");
    Guard.notNull(title, "title");
    Guard.notNull(rssiUnit, "rssiUnit");
    Guard.notNull(linkSpeed, "linkSpeed");
    Guard.notNull(frequency, "frequency");
    Guard.notNull(channel, "channel");
    Guard.notNull(networkClass, "networkClass");
    Guard.notNull(linkDownstreamBandwidthMbps, "linkDownstreamBandwidthMbps");
    Guard.notNull(linkUpstreamBandwidthMbps, "linkUpstreamBandwidthMbps");
    this.ssid = ssid;
    this.title = title;
    this.rssi = rssi;
    this.rssiUnit = rssiUnit;
    this.percentage = percentage;
    this.linkSpeed = linkSpeed;
    this.frequency = frequency;
    this.channel = channel;
    this.networkClass = networkClass;
    this.linkDownstreamBandwidthMbps = linkDownstreamBandwidthMbps;
    this.linkUpstreamBandwidthMbps = linkUpstreamBandwidthMbps;
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public NetModel(String ssid, String title, float rssi, String rssiUnit, int percentage, String linkSpeed, String frequency, String channel, String networkClass, String linkDownstreamBandwidthMbps, String linkUpstreamBandwidthMbps, int defaultsMask, DefaultsMarker marker) {
    // Bit values follow parameter order, from 1 for ssid up to 1024 for linkUpstreamBandwidthMbps.
    // For example, mask 5 (1 + 4) turns ssid into "-" and rssi into 0.0F and keeps the other nine
    // arguments as passed. String defaults are "-" except title's, which is "dBm", and numeric
    // defaults are zero.
    this((defaultsMask & 1) != 0 ? "-" : ssid,
        (defaultsMask & 2) != 0 ? "dBm" : title,
        (defaultsMask & 4) != 0 ? 0.0F : rssi,
        (defaultsMask & 8) != 0 ? "-" : rssiUnit,
        (defaultsMask & 16) != 0 ? 0 : percentage,
        (defaultsMask & 32) != 0 ? "-" : linkSpeed,
        (defaultsMask & 64) != 0 ? "-" : frequency,
        (defaultsMask & 128) != 0 ? "-" : channel,
        (defaultsMask & 256) != 0 ? "-" : networkClass,
        (defaultsMask & 512) != 0 ? "-" : linkDownstreamBandwidthMbps,
        (defaultsMask & 1024) != 0 ? "-" : linkUpstreamBandwidthMbps);
  }

  public NetModel() {
    // 2047 is 1 + 2 + 4 + ... + 1024, so all eleven bits are set and every null or zero passed
    // here is swapped for its default before the full constructor runs its Guard checks.
    this((String)null, (String)null, 0.0F, (String)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 2047, (DefaultsMarker)null);
  }
}
