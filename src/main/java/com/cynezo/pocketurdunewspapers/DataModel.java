/*
 * Plain value holder whose four string fields are filled together by the constructor and can each
 * be replaced later; the getters return the stored references as given, so a null passed in comes
 * back as null.
 */
package com.cynezo.pocketurdunewspapers;

/**
 * Holds four strings: a name, a URL, a mobile URL and other data.
 */
public class DataModel {
private String name;
private String url;
private String murl;
private String OtherData;
public DataModel(String aName, String aUrl, String anMurl, String anyOtherData) {
    name = aName;
    url = aUrl;
    murl = anMurl;
    OtherData = anyOtherData;
}

public String getName() {
    return name;
}
public void setName(String aName){
    name = aName;
}

public String getUrl() {
    return url;
}
public void setUrl(String aUrl){
    url = aUrl;
}

public String getmURL() {
    return murl;
}
public void setmURL(String anMURL){
    this.murl = anMURL;
}

public String getOtherData() {
    return OtherData;
}
public void setOtherData(String anOtherData){
    this.OtherData = anOtherData;
}

}
