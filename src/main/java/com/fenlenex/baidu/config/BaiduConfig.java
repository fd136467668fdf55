/*
 * Holds the three credentials a BaiduUtils is built from. They are stored exactly as given, with
 * no null or empty check, and never change afterwards.
 */
package com.fenlenex.baidu.config;

public class BaiduConfig {

    private final String appId;
    private final String apiKey;
    private final String secretKey;

    public BaiduConfig(String appId, String apiKey, String secretKey){
        this.appId = appId;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public String getAppId(){
        return appId;
    }

    public String getApiKey(){
        return apiKey;
    }

    public String getSecretKey(){
        return secretKey;
    }
}
