/*
 * Stand-in for the project's proposals web service (ws_propuestas_mongo.php), which can't be had
 * here: a small HTTP server on JDK classes only, not compiled into the app. It takes the form
 * POST, stores each proposal that has a nombre as one line of its fields, tab-separated, in the
 * file given at start, and answers {"exito":"1"}; a proposal with no nombre is not stored and gets
 * {"exito":"0"}.
 *
 * Start: java stubs/server/propuestas/PropuestasServer.java PORT FILE
 */
package propuestas;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class PropuestasServer {
    private static final String[] CAMPOS = {"familia", "subfamilia", "nombre", "proteinas", "grasas", "hidratos"};

    private final HttpServer server;

    /** Port 0 takes a free one; getPort() tells which. */
    public PropuestasServer(int port, File archivo) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ws_propuestas_mongo.php", intercambio -> {
            Map<String, String> campos = new HashMap<String, String>();
            String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String par : cuerpo.split("&")) {
                String[] claveValor = par.split("=", 2);
                if (claveValor.length == 2) {
                    campos.put(URLDecoder.decode(claveValor[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(claveValor[1], StandardCharsets.UTF_8));
                }
            }
            String exito = "0";
            if ("POST".equals(intercambio.getRequestMethod()) && !campos.getOrDefault("nombre", "").isBlank()) {
                StringBuilder linea = new StringBuilder();
                for (String campo : CAMPOS) {
                    linea.append(linea.length() == 0 ? "" : "\t").append(campos.getOrDefault(campo, ""));
                }
                synchronized (this) {
                    Files.writeString(archivo.toPath(), linea + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                exito = "1";
            }
            byte[] respuesta = ("{\"exito\":\"" + exito + "\"}").getBytes(StandardCharsets.UTF_8);
            intercambio.getResponseHeaders().set("Content-Type", "application/json");
            intercambio.sendResponseHeaders(200, respuesta.length);
            try (OutputStream out = intercambio.getResponseBody()) {
                out.write(respuesta);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PropuestasServer server = new PropuestasServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Proposals at http://127.0.0.1:" + server.getPort() + "/ws_propuestas_mongo.php, stored in " + args[1]);
    }
}
