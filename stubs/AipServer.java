// A stand-in for Baidu's AI open platform API, for running and testing here: it reads no text and judges no image.
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

public class AipServer {
    public static void main(String[] args) throws Exception {
        Set<String> tokens = new HashSet<>();
        System.setProperty("javax.net.ssl.keyStore", args[0]);
        System.setProperty("javax.net.ssl.keyStorePassword", args[1]);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8), path = uri.getPath();
            boolean json = body.startsWith("{");
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : (uri.getRawQuery() + (json ? "" : "&" + body)).split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2) params.put(parts[0], URLDecoder.decode(parts[1], UTF_8));
            }
            String answer;
            if (path.equals("/oauth/2.0/token")) {
                if (args[2].equals(params.get("client_id")) && args[3].equals(params.get("client_secret"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    // Tokens stay in the set until the process ends, so expires_in is never
                    // enforced here, unlike Baidu, where access tokens expire.
                    answer = "{\"access_token\":\"" + token + "\",\"expires_in\":2592000,\"scope\":\"brain_all_scope\"}";
                } else answer = "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}";
            } else if (!tokens.contains(params.remove("access_token"))) {
                answer = "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}";
            } else {
                String image = json ? body.replaceAll(".*\"image\":\"([^\"]*).*", "$1") : params.remove("image");
                StringBuilder out = new StringBuilder("{\"log_id\":" + System.nanoTime() + ",\"service\":\""
                        + path.substring(path.lastIndexOf('/') + 1) + "\",\"image_bytes\":" + Base64.getDecoder().decode(image).length);
                params.forEach((name, value) -> out.append(",\"" + name + "\":\"" + value + '"'));
                // words_result is always empty and each scene maps to an empty object in this
                // stub, whereas Baidu returns the recognized text and a judgment for each scene.
                answer = out + (json ? ",\"result\":{" + body.replaceAll(".*\"scenes\":\\[([^\\]]*).*", "$1")
                        .replaceAll("\"([^\"]*)\"", "\"$1\":{}") + "}}" : ",\"words_result_num\":0,\"words_result\":{}}");
            }
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }
}
