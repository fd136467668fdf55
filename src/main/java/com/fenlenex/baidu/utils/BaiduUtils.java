/*
 * Wraps Baidu AIP SDK calls for an access token, OCR of business licenses, ID cards and bank
 * cards, and combined image content censoring. Each recognition method has a file-path and a
 * byte-array overload, builds a fresh SDK client from the config's app id, API key and secret key,
 * and returns the service's JSON reply unchanged. Config must come from the one-argument
 * constructor; the no-argument constructor leaves it null, so any method called afterwards throws
 * NullPointerException.
 */
package com.fenlenex.baidu.utils;

import com.baidu.aip.auth.DevAuth;
import com.baidu.aip.contentcensor.AipContentCensor;
import com.baidu.aip.contentcensor.EImgType;
import com.baidu.aip.ocr.AipOcr;
import com.baidu.aip.util.AipClientConfiguration;
import com.fenlenex.baidu.config.BaiduConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BaiduUtils {

    /**
     * Credentials source read on every call; clients are not cached, so changes made to this
     * object later are picked up by the next call.
     */
    private BaiduConfig config;

    public BaiduUtils(){

    }

    public BaiduUtils(BaiduConfig config){
        this.config = config;
    }


    /**
     * 获取accesstoken
     */
    public JSONObject getAuth(){
        // Uses only the API key and secret key with a default client configuration; the app id is
        // not needed for the token request.
        return DevAuth.oauth(config.getApiKey(),config.getSecretKey(), new AipClientConfiguration());
    }


    /**
     * 营业执照相关调用
     */
    public JSONObject getBussinessLicense(String imagePath){
        /*调用营业执照识别*/
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        // The empty map sends no optional request parameters; all other calls here do the same.
        return aipOcr.businessLicense(imagePath,new HashMap<>());
    }


    public JSONObject getBussinessLicense(byte[] imageBytes){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.businessLicense(imageBytes,new HashMap<>());
    }



    /**
     * 获取身份证正面
     */
    public JSONObject getIdCardFront(String imagePath){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        // The literal selects which card side the SDK parses; getIdCardBack passes "back" instead.
        return aipOcr.idcard(imagePath, "front", new HashMap<>());
    }

    public JSONObject getIdCardFront(byte[] bytes){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.idcard(bytes, "front", new HashMap<>());
    }


    /**
     * 获取身份证反面
     */
    public JSONObject getIdCardBack(String imagePath){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.idcard(imagePath, "back", new HashMap<>());
    }

    public JSONObject getIdCardBack(byte[] bytes){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.idcard(bytes, "back", new HashMap<>());
    }


    /**
     * 获取银行卡
     */
    public JSONObject getBankCard(String imagePath){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.bankcard(imagePath, new HashMap<>());
    }

    public JSONObject getBankCard(byte[] bytes){
        AipOcr aipOcr = new AipOcr(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipOcr.bankcard(bytes, new HashMap<>());
    }


    /**
     * 图片审核
     */
    public JSONObject imageCensorComb(String imagePath,List<String> scenes){
        AipContentCensor aipContentCensor = new AipContentCensor(config.getAppId(),config.getApiKey(),config.getSecretKey());
        // EImgType.FILE makes the SDK treat the string as a local file path rather than a URL.
        return aipContentCensor.imageCensorComb(imagePath, EImgType.FILE, scenes, new HashMap<>());

    }

    public JSONObject imageCensorComb(byte[] bytes,List<String> scenes){
        AipContentCensor aipContentCensor = new AipContentCensor(config.getAppId(),config.getApiKey(),config.getSecretKey());
        // The byte overload takes no image-type flag, since the image data is passed directly.
        return aipContentCensor.imageCensorComb(bytes, scenes, new HashMap<>());

    }

    public JSONObject normalImageCensorComb(String imagePath){
        // Fixed set of four scenes, duplicated in the byte overload below; a change to one list
        // must be made in both.
        List<String> scenes = new ArrayList<>();
        scenes.add("politician");
        scenes.add("antiporn");
        scenes.add("terror");
        scenes.add("disgust");//此场景为恶心图片识别类型
        AipContentCensor aipContentCensor = new AipContentCensor(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipContentCensor.imageCensorComb(imagePath, EImgType.FILE, scenes, new HashMap<>());
    }

    public JSONObject normalImageCensorComb(byte[] bytes){
        List<String> scenes = new ArrayList<>();
        scenes.add("politician");
        scenes.add("antiporn");
        scenes.add("terror");
        scenes.add("disgust");//此场景为恶心图片识别类型
        AipContentCensor aipContentCensor = new AipContentCensor(config.getAppId(),config.getApiKey(),config.getSecretKey());
        return aipContentCensor.imageCensorComb(bytes, scenes, new HashMap<>());

    }
}
