// Runs every BaiduUtils job on one image and prints each JSON answer: app id, API key, secret key, image, scenes.
import com.fenlenex.baidu.config.BaiduConfig;
import com.fenlenex.baidu.utils.BaiduUtils;
import java.util.Arrays;

public class Example {
    public static void main(String[] args) {
        // Needs at least four arguments, in order: app id, API key, secret key and image path. The
        // same path is reused for every call below.
        BaiduUtils utils = new BaiduUtils(new BaiduConfig(args[0], args[1], args[2]));
        String path = args[3];
        System.out.println(utils.getAuth());
        System.out.println(utils.getBussinessLicense(path));
        System.out.println(utils.getIdCardFront(path));
        System.out.println(utils.getIdCardBack(path));
        System.out.println(utils.getBankCard(path));
        // Every argument after the fourth becomes a scene name. With exactly four arguments,
        // subList(4, 4) is empty, so an empty scene list is sent.
        System.out.println(utils.imageCensorComb(path, Arrays.asList(args).subList(4, args.length)));
        System.out.println(utils.normalImageCensorComb(path));
    }
}
