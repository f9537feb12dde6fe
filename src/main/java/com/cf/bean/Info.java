/*
 * Public fields whose names match the keys of the JSON that the bridge returns.
 */
package com.cf.bean;

public class Info {
    public String pudid;
    public String chnid;
    public String model;
    public String ua;
    public String oaid;
    public String ver;
    public String pfrom;
}
