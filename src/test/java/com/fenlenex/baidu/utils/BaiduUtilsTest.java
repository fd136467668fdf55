/*
 * Checks every BaiduUtils call against answers that echo back the service name, the decoded image
 * size and the request parameters. One tiny PNG is written before all tests. Each image call then
 * runs twice, once by file path and once by raw bytes, so both overloads must upload the same
 * image. A shared helper checks both answers against one expected field.
 */
package com.fenlenex.baidu.utils;

import com.fenlenex.baidu.config.BaiduConfig;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import static org.junit.Assert.*;

public class BaiduUtilsTest {

    /**
     * errors() and getAuth() build variants that change just one of these keys, so each expected
     * failure traces back to a single wrong credential.
     */
    private final BaiduUtils utils = new BaiduUtils(new BaiduConfig("1", "test-api-key", "test-secret-key"));
    private static String path;
    private static byte[] bytes;

    @BeforeClass
    public static void image() throws Exception {
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        // An all-black 8x8 RGB image keeps the file small. bytes holds the exact file contents, so
        // image_bytes can be compared with the size of the decoded upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        path = file.getPath();
        bytes = Files.readAllBytes(file.toPath());
    }

    private static void assertAnswers(String service, String key, Object value, JSONObject... answers) {
        for (JSONObject answer : answers) {
            assertEquals(service, answer.getString("service"));
            assertEquals(bytes.length, answer.getInt("image_bytes"));
            // For "result" only the key set is compared. A censor answer passes when it has
            // exactly the requested scenes as keys, whatever their values are.
            assertEquals(value, key.equals("result") ? answer.getJSONObject(key).keySet() : answer.get(key));
        }
    }

    @Test
    public void getAuth() {
        assertFalse(utils.getAuth().getString("access_token").isEmpty());
        // Only the secret key differs from the working config, so the invalid_client error shows
        // that the secret is checked and not just the API key.
        assertEquals("invalid_client", new BaiduUtils(new BaiduConfig("1", "test-api-key", "x")).getAuth().get("error"));
    }

    @Test
    public void getBussinessLicense() {
        assertAnswers("business_license", "aipSdk", "java", utils.getBussinessLicense(path), utils.getBussinessLicense(bytes));
    }

    @Test
    public void getIdCardFront() {
        assertAnswers("idcard", "id_card_side", "front", utils.getIdCardFront(path), utils.getIdCardFront(bytes));
    }

    @Test
    public void getIdCardBack() {
        assertAnswers("idcard", "id_card_side", "back", utils.getIdCardBack(path), utils.getIdCardBack(bytes));
    }

    @Test
    public void getBankCard() {
        assertAnswers("bankcard", "aipSdk", "java", utils.getBankCard(path), utils.getBankCard(bytes));
    }

    @Test
    public void imageCensorComb() {
        List<String> scenes = Arrays.asList("antiporn", "terror");
        assertAnswers("img_censor", "result", new HashSet<>(scenes), utils.imageCensorComb(path, scenes), utils.imageCensorComb(bytes, scenes));
    }

    @Test
    public void normalImageCensorComb() {
        assertAnswers("img_censor", "result", new HashSet<>(Arrays.asList("politician", "antiporn", "terror", "disgust")),
                utils.normalImageCensorComb(path), utils.normalImageCensorComb(bytes));
    }

    @Test
    public void errors() {
        // SDK102 is expected for a path that does not exist, without any image ever being read.
        assertEquals("SDK102", utils.getBankCard("no-such-image.png").get("error_code"));
        // A wrong API key gets no token, so the OCR request is expected to come back with error
        // code 110, the answer for an access token that is not accepted.
        assertEquals(110, new BaiduUtils(new BaiduConfig("1", "x", "test-secret-key")).getIdCardFront(bytes).get("error_code"));
    }
}
