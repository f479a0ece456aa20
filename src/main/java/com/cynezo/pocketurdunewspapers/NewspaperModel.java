/*
 * Mutable record of one newspaper row, with public fields that DatabaseHelper and SplashActivity
 * set directly and getters used by the adapter. Fields default to an empty string or zero, so
 * anything left unset reads as that rather than null. The name getter and setter map to the title
 * field.
 */
package com.cynezo.pocketurdunewspapers;

public class NewspaperModel {
  public String title = "";
  public String desktopurl = "";
  public String mobileurl = "";
  public String serverId = "";
  public String logourl = "";
  public Integer idno = 0;
  public Integer counter=0;

  public String getName() { return title; }
  public Integer getIdno() { return idno; }
  public Integer getCounter() { return counter; }
  public String getDesktopUrl() { return desktopurl; }
  public String getMobileUrl() { return mobileurl; }
  public String getServerId() { return serverId; }
  public String getLogoUrl() { return logourl; }

  public void setName(String name) { this.title = name; }
  public void setDesktopUrl(String desktopUrl) { this.desktopurl = desktopUrl; }
  public void setMobileUrl(String mobileUrl) { this.mobileurl = mobileUrl; }
  public void setIdno(Integer idno) { this.idno = idno; }
  public void setServerId(String serverId) { this.serverId = serverId; }
  public void setLogoUrl(String logourl) { this.logourl = logourl; }
  public void setCounter(Integer value) { this.counter = value; }

}
