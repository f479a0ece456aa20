package com.cynezo.pocketurdunewspapers;

/**
 * Fields start as "" and 0, so getters give no null until a field is assigned one.
 */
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

  public void setName(String productname) { this.title = productname; }
  public void setDesktopUrl(String productprice) { this.desktopurl = productprice; }
  public void setMobileUrl(String productprice) { this.mobileurl = productprice; }
  public void setIdno(Integer idno) { this.idno = idno; }
  public void setServerId(String serverid) { this.serverId = serverid; }
  public void setLogoUrl(String logourl) { this.logourl = logourl; }
  public void setCounter(Integer value) { this.counter = value; }

}
