// Stand-in for the maker's HTTP API (part of ApiServer): one request read into its parts (original host,
// query, form, multipart files, JSON, SOAP XML) and the reply that goes back.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

final class Http {
    final String method, path, host;
    final byte[] body;
    /** Query, form and multipart text fields, by name. */
    final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts, by field name. */
    final Map<String, Part> files = new LinkedHashMap<>();
    private final HttpExchange exchange;
    private Document xml;

    static final class Part {
        final String fileName, type;
        final byte[] data;

        Part(String fileName, String type, byte[] data) {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    /** What goes back: status, content type, body and extra headers (name, value, ...). */
    static final class Reply {
        final int status;
        final String type;
        final byte[] data;
        final String[] headers;

        Reply(int status, String type, byte[] data, String... headers) {
            this.status = status;
            this.type = type;
            this.data = data;
            this.headers = headers;
        }
    }

    Http(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        URI uri = exchange.getRequestURI();
        method = exchange.getRequestMethod();
        path = uri.getPath();
        // rewritten by the app's interceptor, or an absolute-form request of a proxy client, or a plain one
        String original = header("X-Original-Host");
        host = original != null ? original : uri.getHost() != null ? uri.getAuthority() : header("Host");
        body = exchange.getRequestBody().readAllBytes();
        form(uri.getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(text());
        } else if (type != null && type.startsWith("multipart/")) {
            multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String p(String name) {
        return params.get(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object, or null when it is not one. */
    JsonObject json() {
        try {
            return JsonParser.parseString(text()).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Text of the first XML element of that local name (any namespace), or null. */
    String xml(String localName) {
        try {
            if (xml == null) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                xml = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            }
            NodeList nodes = xml.getElementsByTagNameNS("*", localName);
            return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** The URL of a path on the host the app asked for. */
    String url(String path) {
        return "http://" + host + path;
    }

    void send(Reply reply) throws IOException {
        for (int i = 0; i + 1 < reply.headers.length; i += 2) {
            exchange.getResponseHeaders().set(reply.headers[i], reply.headers[i + 1]);
        }
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        exchange.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data);
        }
    }

    private void form(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void multipart(String boundary) {
        // ISO-8859-1 maps each byte to one char, so indexes found in the text are byte offsets
        String all = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0 && !all.startsWith("--", at + delimiter.length())) {
            int start = all.indexOf("\r\n", at) + 2, end = all.indexOf("\r\n" + delimiter, start);
            if (end < 0) break;
            int split = all.indexOf("\r\n\r\n", start);
            String heads = all.substring(start, split);
            byte[] data = all.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(heads, "name"), fileName = attribute(heads, "filename");
            if (fileName == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(heads);
                files.put(name, new Part(fileName, type.find() ? type.group(1) : "application/octet-stream", data));
            }
            at = end + 2;
        }
    }

    private static String attribute(String heads, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(heads);
        return m.find() ? m.group(1) : null;
    }
}
