package eduservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * 学校门户edu服务（Url.service）的替身（stubs/）：真服务拿不到，这是127.0.0.1上的小HTTP服务器。
 * 检查更新按启动时给的最新版本号作答，url指向本服务器上启动时给的安装包文件。
 */
public class EduService {
    private final HttpServer server;

    public EduService(int versionNo, File apk) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String download = "/download/" + apk.getName();
        /*参数可在地址里，也可在表单里*/
        server.createContext("/meltavan-edu-service/util/update", ex -> {
            String params = ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes());
            boolean parent = Arrays.asList(params.split("&")).contains("platform=Android-parent");
            reply(ex, parent ? ("{\"data\":[{\"versionNo\":" + versionNo + ",\"url\":\"" + url() + download + "\"}]}").getBytes() : null);
        });
        server.createContext("/download/", ex -> reply(ex, ex.getRequestURI().getPath().equals(download) ? Files.readAllBytes(apk.toPath()) : null));
        server.start();
    }

    /*body为null时答404*/
    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            ex.getResponseBody().write(body);
        ex.close();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
