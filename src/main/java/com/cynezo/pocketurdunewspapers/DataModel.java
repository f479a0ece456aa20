package com.cynezo.pocketurdunewspapers;

/**
 * Holds four strings. The constructor's second argument is stored as url and returned by getAnInt.
 */
public class DataModel {
private String name;
private String url;
private String murl;
private String OtherData;
public DataModel(String aString, String anInt, String anMurl, String anyOtherData) {
    name = aString;
    url = anInt;
    murl = anMurl;
    OtherData = anyOtherData;
}

public String getName() {
    return name;
}
public void setName(String aString){
    name = aString;
}

public String getAnInt() {
    return url;
}
public void setAnInt(String anInt){
    url = anInt;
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
